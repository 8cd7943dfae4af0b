// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that is not rebuilt
// here: a banner's size.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * One size and no dimensions, unlike the real AdSize.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
