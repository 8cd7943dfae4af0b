// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that is not rebuilt
// here: the one rule of its loads. An ad fills when its ad unit id is non-empty and fails
// otherwise, and the listener hears of it LOAD_MILLIS later, on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class AdLoads {

    /** How long a load takes. */
    static final long LOAD_MILLIS = 100;

    private AdLoads() {
    }

    /**
     * Decides by the id alone after a fixed delay; the real SDK fetches over the network, with
     * varying timing and errors.
     */
    static void load(final String adUnitId, final AdListener listener, final Runnable onFill) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adUnitId != null && !adUnitId.isEmpty()) {
                    if (onFill != null) {
                        onFill.run();
                    }
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
                }
            }
        }, LOAD_MILLIS);
    }
}
