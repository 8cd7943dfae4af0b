// Stand-in for the StartApp SDK (com.startapp.sdk), an ad service that is not rebuilt here: keeps
// the app id it is started with; its ads fill only once that id is non-empty.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    private static volatile String appId = "";

    private StartAppSDK() {
    }

    /**
     * Only keeps the id; context and returnAdsEnabled are ignored.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId == null ? "" : appId;
    }

    public static boolean isStarted() {
        return !appId.isEmpty();
    }
}
