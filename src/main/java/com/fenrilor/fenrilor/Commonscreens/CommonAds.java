/*
 * Loads native ads through the StartApp SDK and, once they arrive, inflates one large native-ad
 * row into the caller's ViewGroup and fills it from the first ad returned. Tapping the row opens
 * that ad's app page through a market: URI. Failures to load are ignored, and exceptions thrown
 * while setting up the request are only printed.
 */
package com.fenrilor.fenrilor.Commonscreens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenrilor.fenrilor.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class CommonAds {

    public void NativeAdd(final Context context, final ViewGroup viewGroup) {
        try {

            final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);


            // Two ads are requested with bitmaps downloaded automatically, so getImageBitmap()
            // below can be read directly; only the first of them is ever shown.
            startAppNativeAd.loadAd(new NativeAdPreferences()
                    .setAdsNumber(2)
                    .setAutoBitmapDownload(true)
                    .setPrimaryImageSize(2), new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {

                    NativeAdDetails nativeAdDetails;
                    final ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
                    // An empty result leaves nativeAdDetails null; the row is still inflated and
                    // added below, just left unfilled.
                    if (nativeAds.size() > 0) {
                        nativeAdDetails = nativeAds.get(0);
                    } else {
                        nativeAdDetails = null;
                    }

                    // Inflating with attachToRoot false and then calling addView gives the row
                    // layout params from the parent while still adding it; each successful load
                    // adds one more row to viewGroup, so repeated calls stack rows.
                    LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.startapp_large_native_ads, viewGroup, false);
                    viewGroup.addView(view);
                    if (nativeAdDetails != null) {
                        ImageView GameIcon = view.findViewById(R.id.imgFreeApp);
                        TextView txtFreeApp = view.findViewById(R.id.txtFreeApp);
                        TextView txtDesc = view.findViewById(R.id.txtDesc);
                        LinearLayout StartAppNativeAdd = view.findViewById(R.id.StartAppNativeAdd);
                        RatingBar ratingBar = view.findViewById(R.id.ratingBar);

                        GameIcon.setEnabled(true);
                        txtFreeApp.setEnabled(true);

                        GameIcon.setImageBitmap(nativeAdDetails.getImageBitmap());
                        txtFreeApp.setText(nativeAdDetails.getTitle());
                        txtDesc.setText(nativeAdDetails.getDescription());
                        ratingBar.setRating(nativeAdDetails.getRating());

                        StartAppNativeAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String packageName = nativeAdDetails.getPackacgeName();
                                // The ad's package name is appended to a market details URI, so
                                // the tap goes to whatever store app handles market: links; with
                                // no such app startActivity throws.
                                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                                context.startActivity(intent);


                            }
                        });

                    }


                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
