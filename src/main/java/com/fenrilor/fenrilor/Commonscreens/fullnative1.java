/*
 * Gives fullnative a StartApp fallback: the six-argument loadnative stores the FrameLayout in a
 * field, and the overridden failure hook later passes that same container to CommonAds.
 */
package com.fenrilor.fenrilor.Commonscreens;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;

/**
 * fullnative for when StartApp is set up: if the native ad fails to load, the StartApp card of
 * CommonAds fills the container instead.
 */
public class fullnative1 extends fullnative {
    private FrameLayout container;

    public void loadnative(Context context, NativeAdLayout nativeAdLayout, LinearLayout adView, String placementId, String adtype, FrameLayout container) {
        // Stored before loading starts, because the failure callback arrives later and reads the
        // field; calling the five-argument overload directly leaves it null when the hook runs.
        this.container = container;
        loadnative(context, nativeAdLayout, adView, placementId, adtype);
    }

    @Override
    protected void onNativeFailed(Context context) {
        new CommonAds().NativeAdd(context, container);
    }
}
