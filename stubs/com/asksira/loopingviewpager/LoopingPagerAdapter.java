// Stand-in for the LoopingViewPager library's adapter, which Maven Central does not serve: holds
// the list and leaves each page's view to the subclass.
package com.asksira.loopingviewpager;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Not a PagerAdapter here, unlike the library's adapter; it only holds the list.
 */
public abstract class LoopingPagerAdapter<T> {
    protected ArrayList<T> itemList;

    /** The pages are laid out in a row, so isInfinite changes nothing here. */
    public LoopingPagerAdapter(ArrayList<T> itemList, boolean isInfinite) {
        this.itemList = itemList;
    }

    public int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);
}
