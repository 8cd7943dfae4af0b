// Stand-in for the StartApp SDK (com.startapp.sdk), an ad service that is not rebuilt here: the
// splash and automatic interstitials, which the stand-in never shows, so there is nothing to
// switch off.
package com.startapp.sdk.adsbase;

public class StartAppAd {

    private StartAppAd() {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }
}
