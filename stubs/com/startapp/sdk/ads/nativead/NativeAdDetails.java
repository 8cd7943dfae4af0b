// Stand-in for the StartApp SDK (com.startapp.sdk), an ad service that is not rebuilt here: one
// loaded native ad.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;

/**
 * Holds one native ad's title, description, rating, package name and image, set once at
 * construction and read through getters.
 */
public class NativeAdDetails {
    private final String title;
    private final String description;
    private final float rating;
    private final String packageName;
    private final Bitmap imageBitmap;

    NativeAdDetails(String title, String description, float rating, String packageName, Bitmap imageBitmap) {
        this.title = title;
        this.description = description;
        this.rating = rating;
        this.packageName = packageName;
        this.imageBitmap = imageBitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public float getRating() {
        return rating;
    }

    public String getPackacgeName() {
        return packageName;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }
}
