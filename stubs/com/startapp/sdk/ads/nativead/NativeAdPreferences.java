// Stand-in for the StartApp SDK (com.startapp.sdk), an ad service that is not rebuilt here: what a
// native load asks for.
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    private int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        // This and setPrimaryImageSize ignore their argument, unlike the SDK's.
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }

    int getAdsNumber() {
        return adsNumber;
    }
}
