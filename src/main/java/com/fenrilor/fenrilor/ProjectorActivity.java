/*
 * Shows a picture in two image views at once, starting from the image URI passed in the launching
 * intent's imageUri extra and letting the user replace it through the system document picker. Each
 * loaded bitmap is scaled to 1024 pixels wide before being set on both views. The screen also
 * places a bottom banner with the same StartApp fallback rule as the exit screen, and counts
 * screen openings and picker taps against FirstScreen's shared counter to decide when to show an
 * interstitial.
 */
package com.fenrilor.fenrilor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.fenrilor.fenrilor.Commonscreens.FirstScreen;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;

import java.io.IOException;

public class ProjectorActivity extends AppCompatActivity {
    /**
     * Last URI returned by the picker; the image itself is loaded straight from the result.
     */
    private Uri newImgUri;
    private LinearLayout lnGallery;
    /**
     * Request code that onActivityResult matches to recognise picker results.
     */
    public final static int PICK_IMAGE = 103;
    private ImageView galleryImage;
    private ImageView secondImageView;
    private String imageUriString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_projector_ui);

        // Runs before the ad setup, so the passed image is decoded and shown before any banner is
        // requested.
        initAppData();

        if (FirstScreen.adtype.equals("facebook")) {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, FirstScreen.fbanner, AdSize.BANNER_HEIGHT_50);
            RelativeLayout adMobView = findViewById(R.id.adMobView);
            adMobView.addView(adView);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    if (FirstScreen.other1 == null || FirstScreen.other1.equals("")) {

                        BannerStandard adsview = findViewById(R.id.adsview);
                        adsview.setVisibility(View.GONE);
                    } else {
                        BannerStandard bannerStandard = findViewById(R.id.adsview);
                        bannerStandard.loadAd();
                        bannerStandard.showBanner();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    BannerStandard adsview = findViewById(R.id.adsview);
                    adsview.setVisibility(View.GONE);

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build();
            adView.loadAd(loadAdConfig);

        } else if (FirstScreen.adtype.equals("admob")) {
            RelativeLayout adMobView = findViewById(R.id.adMobView);
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView.setAdUnitId(FirstScreen.gbanner);
            adMobView.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    if (FirstScreen.other1 == null || FirstScreen.other1.equals("")) {
                        BannerStandard adsview = findViewById(R.id.adsview);
                        adsview.setVisibility(View.GONE);
                    } else {
                        BannerStandard bannerStandard = findViewById(R.id.adsview);
                        bannerStandard.loadAd();
                        bannerStandard.showBanner();
                    }

                }

                @Override
                public void onAdLoaded() {
                    BannerStandard adsview = findViewById(R.id.adsview);
                    adsview.setVisibility(View.GONE);

                }

                @Override
                public void onAdOpened() {

                }
            });
            adView.loadAd(adRequest);
        }
        // Interstitial pacing shared through FirstScreen: whenever increment differs from counter
        // it goes up by one, and when they are equal a loaded interstitial is shown and increment
        // resets to 1. With counter 3 and increment 1, the first two calls raise increment to 2
        // and 3 and the third shows the ad. If the ad is not loaded yet, increment stays at
        // counter and the next call tries again.
        if (FirstScreen.ads) {
            if (FirstScreen.counter == FirstScreen.increment) {
                if (FirstScreen.adtype.equals("facebook")) {
                    if (FirstScreen.interstitialAd.isAdLoaded()) {
                        FirstScreen.increment = 1;
                        FirstScreen.interstitialAd.show();

                    }
                } else if (FirstScreen.adtype.equals("admob")) {
                    if (FirstScreen.interstitialAd1.isLoaded()) {
                        FirstScreen.increment = 1;
                        FirstScreen.interstitialAd1.show();

                    }
                }
            } else {
                FirstScreen.increment++;
            }
        }

    }

    private void initAppData() {
        galleryImage = findViewById(R.id.galleryImage);
        secondImageView = findViewById(R.id.secondImageView);
        lnGallery = findViewById(R.id.lnGallery);
        // setImageData parses this extra as a URI string, so the launching activity must supply
        // it.
        imageUriString = getIntent().getStringExtra("imageUri");
        setImageData(imageUriString);

        lnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                photoPickerIntent.setType("image/*");
                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to image documents
                // that can be opened as streams, and the result comes back to onActivityResult
                // under PICK_IMAGE.
                startActivityForResult(photoPickerIntent, PICK_IMAGE);
                // Each gallery tap counts toward the same interstitial pacing as opening this
                // screen.
                if (FirstScreen.ads) {
                    if (FirstScreen.counter == FirstScreen.increment) {
                        if (FirstScreen.adtype.equals("facebook")) {
                            if (FirstScreen.interstitialAd.isAdLoaded()) {
                                FirstScreen.increment = 1;
                                FirstScreen.interstitialAd.show();

                            }
                        } else if (FirstScreen.adtype.equals("admob")) {
                            if (FirstScreen.interstitialAd1.isLoaded()) {
                                FirstScreen.increment = 1;
                                FirstScreen.interstitialAd1.show();

                            }
                        }
                    } else {
                        FirstScreen.increment++;
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, leaving the current images in
        // place.
        if (reqCode == PICK_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {

                // Any exception while loading or scaling the picked image is printed, and the
                // views keep their previous bitmaps.
                try {
                    //getting the image Uri
                    newImgUri = data.getData();
                    setImageUri(newImgUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setImageData(String imageUri) {
        Bitmap bitmap = null, bitmapResize;
        double width, height;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(imageUri));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An image that can't be opened or decoded leaves both views empty; the gallery tile
        // still picks another.
        if (bitmap == null) {
            return;
        }

        // scale to a width of 1024 keeping the aspect ratio
        height = bitmap.getHeight();
        width = bitmap.getWidth();
        // Both sides scale by 1024 / width: a 2048 by 1536 image becomes 1024 by 768, an 800 by
        // 600 one is enlarged to 1024 by 768, and the (int) cast truncates, so 1000 by 333 gives a
        // height of 340.
        height = height * (1024.0 / width);
        bitmapResize = Bitmap.createScaledBitmap(bitmap, 1024, (int) height, true);
        // The same scaled bitmap object is set on both views, so they show the same picture.
        galleryImage.setImageBitmap(bitmapResize);
        secondImageView.setImageBitmap(bitmapResize);
    }

    private void setImageUri(Uri newImgUri) {
        Bitmap bitmap = null;
        Bitmap bitmapResize;
        double width, height;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), newImgUri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // scale to a width of 1024 keeping the aspect ratio
        height = bitmap.getHeight();
        width = bitmap.getWidth();
        height = height * (1024.0 / width);
        bitmapResize = Bitmap.createScaledBitmap(bitmap, 1024, (int) height, true);
        galleryImage.setImageBitmap(bitmapResize);
        secondImageView.setImageBitmap(bitmapResize);
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default behaviour, which finishes this screen.
        super.onBackPressed();
    }
}
