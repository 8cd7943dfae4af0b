/*
 * Shows the exit confirmation screen: a looping slider of promo banners, a native ad, a bottom
 * banner and yes, no and more buttons. Which slides appear, which native loader runs and which
 * banner network is used are all read from FirstScreen's static settings when the screen is
 * created. The bottom banner comes from Audience Network or AdMob according to adtype, and the
 * StartApp banner in the layout serves as a fallback that is hidden once the main banner loads.
 */
package com.fenrilor.fenrilor.Commonscreens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.fenrilor.fenrilor.R;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;

import java.util.ArrayList;

public class ExitActivity extends AppCompatActivity {
    Context context = this;
    LoopingViewPager viewPager;

    ArrayList<Integer> dataItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        final FrameLayout layout = findViewById(R.id.NativeAdsContainer);


        // The slider list ends with 0, 4 or 8 drawables: four when adsurl1 is set and four more
        // when adsurl2 is set, in that order.
        dataItems = new ArrayList<>();
        if (FirstScreen.adsurl1 != null && !FirstScreen.adsurl1.equals("")) {

            dataItems.add(R.drawable.a1);
            dataItems.add(R.drawable.a2);
            dataItems.add(R.drawable.a3);
            dataItems.add(R.drawable.a1);
        }

        if (FirstScreen.adsurl2 != null && !FirstScreen.adsurl2.equals("")) {
            dataItems.add(R.drawable.banner);

            dataItems.add(R.drawable.aa1);
            dataItems.add(R.drawable.banner);
            dataItems.add(R.drawable.aa1);
        }


        viewPager = findViewById(R.id.viewpager);
        // The true flag makes the adapter loop, and the order of dataItems sets the slide order.
        DemoInfiniteAdapter adapter = new DemoInfiniteAdapter(ExitActivity.this, dataItems, true);
        viewPager.setAdapter(adapter);


        NativeAdLayout nativeAd = findViewById(R.id.facebook_native_layB);
        LinearLayout adView = findViewById(R.id.google_native_layB);

        // A non-empty other1 selects fullnative1, the only loader that also receives the
        // FrameLayout container; both get the Facebook and Google native layouts plus the native
        // ad ID and network from FirstScreen.
        if (FirstScreen.other1 != null && !FirstScreen.other1.equals("")) {
            new fullnative1().loadnative(ExitActivity.this, nativeAd, adView, FirstScreen.fnative, FirstScreen.adtype, layout);
        } else {
            new fullnative().loadnative(ExitActivity.this, nativeAd, adView, FirstScreen.fnative, FirstScreen.adtype);
        }
        // adtype selects the banner network; any value other than facebook or admob adds no banner
        // and leaves the StartApp view as the layout defines it.
        if (FirstScreen.adtype.equals("facebook")) {
            com.facebook.ads.AdView adView1 = new com.facebook.ads.AdView(ExitActivity.this, FirstScreen.fbanner, AdSize.BANNER_HEIGHT_50);
            RelativeLayout adMobView = findViewById(R.id.adMobView);
            adMobView.addView(adView1);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    // On failure the StartApp banner is hidden when other1 is empty, and otherwise
                    // loaded and shown in place of the failed banner.
                    if (FirstScreen.other1 == null || FirstScreen.other1.equals("")) {

                        BannerStandard adsview = findViewById(R.id.adsview);
                        adsview.setVisibility(View.GONE);
                    } else {
                        BannerStandard bannerStandard = findViewById(R.id.adsview);
                        bannerStandard.loadAd();
                        bannerStandard.showBanner();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // A loaded Audience Network banner hides the StartApp fallback so only one
                    // banner is visible.
                    BannerStandard adsview = findViewById(R.id.adsview);
                    adsview.setVisibility(View.GONE);

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            AdView.AdViewLoadConfig loadAdConfig = adView1.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build();
            adView1.loadAd(loadAdConfig);

        } else if (FirstScreen.adtype.equals("admob")) {
            RelativeLayout adMobView = findViewById(R.id.adMobView);
            com.google.android.gms.ads.AdView adView1 = new com.google.android.gms.ads.AdView(ExitActivity.this);
            adView1.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView1.setAdUnitId(FirstScreen.gbanner);
            adMobView.addView(adView1);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView1.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Same fallback rule as the Audience Network listener: other1 decides whether
                    // the StartApp banner is hidden or loaded and shown.
                    if (FirstScreen.other1 == null || FirstScreen.other1.equals("")) {
                        BannerStandard adsview = findViewById(R.id.adsview);
                        adsview.setVisibility(View.GONE);
                    } else {
                        BannerStandard bannerStandard = findViewById(R.id.adsview);
                        bannerStandard.loadAd();
                        bannerStandard.showBanner();
                    }

                }

                @Override
                public void onAdLoaded() {
                    BannerStandard adsview = findViewById(R.id.adsview);
                    adsview.setVisibility(View.GONE);

                }

                @Override
                public void onAdOpened() {

                }
            });
            adView1.loadAd(adRequest);
        }
        // The full-screen flag is set after the layout and ad views are built, hiding the status
        // bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity.
                finishAffinity();
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                // Going back just finishes this screen through the default back handling,
                // returning to the previous activity.
                onBackPressed();
            }
        });
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                // Opens the developer's store page with whichever app handles the link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                startActivity(intent);

            }
        });
    }
}
