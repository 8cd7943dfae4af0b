// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that is not rebuilt
// here: a loaded native ad and the listener that receives it.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String adUnitId;

    public UnifiedNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        // Built from the ad unit id, not from a served ad.
        return "Sponsored: " + adUnitId;
    }

    public String getBody() {
        return "A native ad for ad unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Install";
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
