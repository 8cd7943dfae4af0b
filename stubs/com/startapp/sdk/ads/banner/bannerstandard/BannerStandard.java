// Stand-in for the StartApp SDK (com.startapp.sdk), an ad service that is not rebuilt here: a
// banner view that shows nothing; loading and showing it make it visible.
package com.startapp.sdk.ads.banner.bannerstandard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerStandard extends FrameLayout {

    public BannerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        // Only makes the view visible; no ad is fetched or drawn.
        setVisibility(VISIBLE);
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }
}
