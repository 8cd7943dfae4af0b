/*
 * Supplies the pages of a looping banner slider, where each page is a single ImageView showing one
 * drawable resource from the list it is given, chosen by reducing the looping position back into
 * the list. A tap on any page opens one of two fixed web pages in a Chrome custom tab, picked by
 * which of FirstScreen's two URL settings is non-empty, and does nothing when both are empty.
 */
package com.fenrilor.fenrilor.Commonscreens;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.fenrilor.fenrilor.R;

import java.util.ArrayList;

public class DemoInfiniteAdapter extends LoopingPagerAdapter {

    Context context;
    int count = 0;
    /**
     * Drawable resource IDs; this empty list is replaced by the caller's list in the constructor.
     */
    ArrayList<Integer> images = new ArrayList<>();

    public DemoInfiniteAdapter(Context context, ArrayList<Integer> data, boolean isInfinite) {
        super(data, isInfinite);
        this.context = context;
        this.images = data;
    }

    @Override
    public View inflateView(int viewType, ViewGroup container, int listPosition) {
        // Inflates with no parent, so the layout params on the row's root in XML are not applied
        // here.
        return LayoutInflater.from(context).inflate(R.layout.row_silder, null);
    }

    private String queryUrl1 = "https://www.partner-games.example/?utm_source=store-app&utm_medium=store-app";
    private String qreka = "https://quiz.partner-site.example/";

    @Override
    public void bindView(View convertView, int listPosition, int viewType) {
        // map the looping position back onto the list
        int realPosition = listPosition;
        // realPosition is listPosition modulo images.size(): with size 4, position 9 gives
        // 9 - 4 * 2 = 1. The division requires images to be non-empty.
        if (listPosition / images.size() >= 1) {
            int divide = listPosition / images.size();
            realPosition = listPosition - (images.size() * divide);
        }

        ImageView imageView = convertView.findViewById(R.id.ivBannner);

        imageView.setImageResource(images.get(realPosition));


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // adsurl1 takes precedence: when both settings are non-empty, the first address is
                // opened.
                if (FirstScreen.adsurl1 != null && !FirstScreen.adsurl1.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Color.parseColor(context.getString(R.color.purple_700)))
                            .setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    // Pinning the intent to Chrome's package means the tab opens only in Chrome,
                    // and launchUrl throws if it is not installed.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(context, Uri.parse(queryUrl1));
                } else if (FirstScreen.adsurl2 != null && !FirstScreen.adsurl2.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Color.parseColor(context.getString(R.color.purple_700)))
                            .setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(context, Uri.parse(qreka));
                }
            }
        });

    }


}
