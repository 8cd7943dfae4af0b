// Stand-in for the LoopingViewPager library's pager, which Maven Central does not serve: a
// horizontal scroller holding one inflated and bound page per item of its adapter.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class LoopingViewPager extends HorizontalScrollView {
    private final LinearLayout pages;

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        addView(pages);
    }

    /**
     * Inflates and binds every page at once, each screen-wide; the library's ViewPager pages,
     * loops and can auto-scroll instead.
     */
    public void setAdapter(LoopingPagerAdapter<?> adapter) {
        pages.removeAllViews();
        for (int position = 0; position < adapter.getListCount(); position++) {
            View page = adapter.inflateView(0, pages, position);
            adapter.bindView(page, position, 0);
            pages.addView(page, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, LayoutParams.MATCH_PARENT));
        }
    }
}
