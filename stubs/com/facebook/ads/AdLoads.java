// Stand-in for Meta Audience Network (com.facebook.ads), an ad service that is not rebuilt here: the
// one rule of its loads: an ad fills when its placement id is non-empty and fails otherwise, and
// the listener hears of it LOAD_MILLIS later, on the main thread.
package com.facebook.ads;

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
    static void load(final Ad ad, final String placementId, final AdListener listener, final Runnable onFill) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (placementId != null && !placementId.isEmpty()) {
                    if (onFill != null) {
                        onFill.run();
                    }
                    if (listener != null) {
                        listener.onAdLoaded(ad);
                    }
                } else if (listener != null) {
                    listener.onError(ad, new AdError(1001, "No fill"));
                }
            }
        }, LOAD_MILLIS);
    }
}
