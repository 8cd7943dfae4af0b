// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that is not rebuilt
// here: a request for an ad.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        /**
         * Offers no targeting options, unlike the real builder.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
