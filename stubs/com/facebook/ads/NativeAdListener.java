// Stand-in for Meta Audience Network (com.facebook.ads), an ad service that is not rebuilt here: the
// callbacks of a native ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
