// Stand-in for Meta Audience Network (com.facebook.ads), an ad service that is not rebuilt here: a
// banner's size.
package com.facebook.ads;

/**
 * One size and no width or height, unlike the real AdSize.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
