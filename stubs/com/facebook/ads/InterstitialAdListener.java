// Stand-in for Meta Audience Network (com.facebook.ads), an ad service that is not rebuilt here: the
// callbacks of an interstitial.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
