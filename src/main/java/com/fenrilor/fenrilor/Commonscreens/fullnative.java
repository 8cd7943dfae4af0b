/*
 * Loads one native ad and, once it arrives, builds a plain vertical card of three text lines
 * (title, body, call to action) that it appends to the container for that network. Both SDK
 * listeners end in one of two places: showNative when an ad loads, or the overridable
 * onNativeFailed on any error. onNativeFailed is the hook subclasses use for a fallback. The work
 * is asynchronous, so loadnative returns before either callback fires.
 */
package com.fenrilor.fenrilor.Commonscreens;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads the native ad of adtype: "facebook" shows it in nativeAdLayout, "admob" (with the
 * FirstScreen.gnative unit) in adView. Any other adtype shows none.
 */
public class fullnative {

    public void loadnative(final Context context, final NativeAdLayout nativeAdLayout, final LinearLayout adView, String placementId, String adtype) {
        // adtype is compared case-sensitively with equals on the argument, so a null adtype throws
        // here instead of showing nothing.
        if (adtype.equals("facebook")) {
            // Declared final so the anonymous listener can read the ad's texts from the same
            // object once onAdLoaded fires.
            final NativeAd nativeAd = new NativeAd(context, placementId);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // An error goes only to the hook, and nothing is added to nativeAdLayout.
                    onNativeFailed(context);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Any of the three strings may be null; TextView.setText shows null as empty,
                    // so the card still gets three lines.
                    showNative(context, nativeAdLayout, nativeAd.getAdvertiserName(), nativeAd.getAdBodyText(), nativeAd.getAdCallToAction());
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        } else if (adtype.equals("admob")) {
            // The AdMob unit comes from the static FirstScreen.gnative, and this branch ignores
            // placementId.
            AdLoader adLoader = new AdLoader.Builder(context, FirstScreen.gnative)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // AdMob ads go into adView while Facebook ads go into nativeAdLayout,
                            // so each adtype fills only its own container.
                            showNative(context, adView, unifiedNativeAd.getHeadline(), unifiedNativeAd.getBody(), unifiedNativeAd.getCallToAction());
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed AdMob load reaches the same hook as a Facebook error, so a
                            // subclass gets one fallback for both networks.
                            onNativeFailed(context);
                        }
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Called when the native ad fails to load. Here nothing is shown in its place.
     */
    protected void onNativeFailed(Context context) {
    }

    /**
     * Static and stateless: each call builds a fresh card, so two successful loads into one
     * container leave two cards.
     */
    private static void showNative(Context context, ViewGroup container, String title, String body, String callToAction) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[]{title, body, callToAction}) {
            TextView line = new TextView(context);
            line.setText(text);
            card.addView(line);
        }
        // The card is appended and nothing is removed, so the container's existing children stay;
        // the tests count one added child per shown ad.
        container.addView(card);
    }
}
