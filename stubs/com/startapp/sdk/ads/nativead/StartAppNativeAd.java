// Stand-in for the StartApp SDK (com.startapp.sdk), an ad service that is not rebuilt here: a
// native load that, once the SDK is started, gives as many ads as were asked for, each with a
// plain one-colour image; the listener hears of it later, on the main thread.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public boolean loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                nativeAds.clear();
                // The stub's only failure: SDK started with an empty or null id.
                if (!StartAppSDK.isStarted()) {
                    listener.onFailedToReceiveAd(StartAppNativeAd.this);
                    return;
                }
                // Made-up ads with one-colour 64 by 64 images, none fetched.
                for (int i = 1; i <= preferences.getAdsNumber(); i++) {
                    Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                    image.eraseColor(Color.rgb(0, 137, 123));
                    nativeAds.add(new NativeAdDetails("Partner app " + i, "A partner app worth a try", 4.5f,
                            "com.partner.app" + i, image));
                }
                listener.onReceiveAd(StartAppNativeAd.this);
            }
        });
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
