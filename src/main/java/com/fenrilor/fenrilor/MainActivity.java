/*
 * Home screen that lets the user pick a video or an image through the system document picker and
 * opens the matching player screen with the chosen URI. Both pick buttons are wired only after
 * read-storage permission is granted, either at once in onCreate or later in the permission
 * callback. Alongside that it loads a native ad and a banner whose provider follows
 * FirstScreen.adtype, with a fallback banner picked by FirstScreen.other1. Back opens a custom
 * exit dialog whose Yes button unlocks after a countdown and then starts ExitActivity, sometimes
 * with an interstitial paced by the shared FirstScreen counter.
 */
package com.fenrilor.fenrilor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.fenrilor.fenrilor.Commonscreens.ExitActivity;
import com.fenrilor.fenrilor.Commonscreens.FirstScreen;
import com.fenrilor.fenrilor.Commonscreens.fullnative;
import com.fenrilor.fenrilor.Commonscreens.fullnative1;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;

public class MainActivity extends AppCompatActivity {

    private FrameLayout lnVideoFromGallery,selectpic;
    /**
     * Ties onRequestPermissionsResult to the request made in
     * requestPermissionForReadExtertalStorage.
     */
    private static final int READ_STORAGE_PERMISSION_REQUEST_CODE = 14;
    /**
     * Returned with the picker result and checked in onActivityResult to tell an image pick from a
     * video pick.
     */
    public static final int PICK_IMAGE = 101;
    public static final int PICK_VIDEO = 102;
    private Uri imageUri,videoUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initData();
        // Written to shared FirstScreen state each time this screen is created.
        FirstScreen.homeOpened=1;

        FrameLayout adViews = findViewById(R.id.NativeAdsContainer);
        NativeAdLayout nativeAdLayout = findViewById(R.id.facebook_native_layB);
        LinearLayout adView = findViewById(R.id.google_native_layB);
        // With other1 empty, the fullnative loader gets the two ad layouts; otherwise fullnative1
        // also gets the outer NativeAdsContainer.
        if(FirstScreen.other1.equals("") || FirstScreen.other1==null){
            fullnative fullnative = new fullnative();
            fullnative.loadnative(MainActivity.this, nativeAdLayout, adView,FirstScreen.fnative,FirstScreen.adtype);
        }
        else {
            fullnative1 fullnative = new fullnative1();
            fullnative.loadnative(MainActivity.this, nativeAdLayout, adView,FirstScreen.fnative,FirstScreen.adtype,adViews);
        }

        // The banner is added to adMobView only for the "facebook" and "admob" types; any other
        // adtype leaves the area empty.
        if(FirstScreen.adtype.equals("facebook")){
            AdView adView1 = new AdView(MainActivity.this, FirstScreen.fbanner, AdSize.BANNER_HEIGHT_50);
            ((RelativeLayout) findViewById(R.id.adMobView)).addView(adView1);
            AdListener adListener =new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // On failure, the adsview fallback is hidden when other1 is empty and loaded
                    // and shown when it is set.
                    if(FirstScreen.other1.equals("") || FirstScreen.other1==null){
                        findViewById(R.id.adsview).setVisibility(View.GONE);
                    }
                    else {
                        BannerStandard bannerStandard = findViewById(R.id.adsview);
                        bannerStandard.loadAd();
                        bannerStandard.showBanner();
                    }

                }
                @Override
                public void onAdLoaded(Ad ad) {
                    // The loaded banner takes the place of the fallback view.
                    findViewById(R.id.adsview).setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }
                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            adView1.loadAd(adView1.buildLoadAdConfig().withAdListener(adListener).build());
        }
        else if(FirstScreen.adtype.equals("admob")){
            // The admob banner needs its size and unit id set before loadAd; the unit id comes
            // from FirstScreen.gbanner.
            RelativeLayout adMobView=findViewById(R.id.adMobView);
            com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(MainActivity.this);
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            mAdView.setAdUnitId(FirstScreen.gbanner);
            adMobView.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    findViewById(R.id.adsview).setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Same fallback rule as in the facebook branch: hide adsview when other1 is
                    // empty, otherwise load and show it.
                    if(FirstScreen.other1.equals("") || FirstScreen.other1==null){
                        findViewById(R.id.adsview).setVisibility(View.GONE);
                    }
                    else {
                        BannerStandard bannerStandard = findViewById(R.id.adsview);
                        bannerStandard.loadAd();
                        bannerStandard.showBanner();
                    }
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdClicked() {
                }

            });
            mAdView.loadAd(adRequest);

        }

    }

    private void initData() {
        lnVideoFromGallery = findViewById(R.id.lnVideoFromGallery);
        selectpic = findViewById(R.id.selectpic);

        // Without permission the buttons stay unwired until the grant callback calls initAppData,
        // so taps before a grant do nothing.
        if (checkPermissionForReadExtertalStorage()) {
            initAppData();
        } else {
            requestPermissionForReadExtertalStorage();
        }

    }

    private void initAppData() {

        lnVideoFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("video/*");
                startActivityForResult(intent, PICK_VIDEO);

            }
        });

        selectpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);

            }
        });

    }

    /**
     * Returns false below API 23 whatever the install-time grant, so on those versions the request
     * path always runs.
     */
    public boolean checkPermissionForReadExtertalStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case READ_STORAGE_PERMISSION_REQUEST_CODE:

                // An interrupted request returns an empty grantResults array, and a denial leaves
                // the pick buttons without listeners.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initAppData();
                }
                break;
        }
    }

    public void requestPermissionForReadExtertalStorage() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_STORAGE_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An image pick opens ProjectorActivity with the URI as the "imageUri" extra; an exception
        // thrown while doing so is printed and the user stays here.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                imageUri = data.getData();
                Intent mainIntent = new Intent(MainActivity.this, ProjectorActivity.class);
                mainIntent.putExtra("imageUri", imageUri.toString());
                startActivity(mainIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null) {
            // A video pick opens DisplayActivity, which reads this "videoUri" extra to start
            // playback.
            videoUri = data.getData();
            Intent mainintent = new Intent(MainActivity.this, DisplayActivity.class);
            mainintent.putExtra("videoUri", videoUri.toString());
            startActivity(mainintent);
        } else {
            // Only codes other than PICK_IMAGE and PICK_VIDEO, or cancelled and empty results,
            // reach the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The activity is never finished straight from back; leaving goes through the dialog's Yes
        // button, which opens ExitActivity.
        showDialog();
    }

    public void showDialog(){

        final  Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.exit_dialog);
        // With cancel off, back and outside taps cannot close the dialog; only No, the rating link
        // or Yes do.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;

        final TextView exit=dialog.findViewById(R.id.txt_exit);
        FrameLayout adViews = dialog.findViewById(R.id.NativeAdsContainer);
        NativeAdLayout nativeAdLayout = dialog.findViewById(R.id.facebook_native_layB);
        LinearLayout adView = dialog.findViewById(R.id.google_native_layB);
        // The native ad is loaded into the dialog's own layouts, which come from exit_dialog, and
        // not the activity's layouts.
        if(FirstScreen.other1.equals("") || FirstScreen.other1==null){
            fullnative fullnative = new fullnative();
            fullnative.loadnative(MainActivity.this, nativeAdLayout, adView,FirstScreen.fnative,FirstScreen.adtype);
        }
        else {
            fullnative1 fullnative = new fullnative1();
            fullnative.loadnative(MainActivity.this, nativeAdLayout, adView,FirstScreen.fnative,FirstScreen.adtype,adViews);
        }

        // Yes stays disabled until the 3000 ms countdown ends, so exit cannot be tapped at once.
        exit.setEnabled(false);
        new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left: a tick with 2400 ms left shows "2".
                exit.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                exit.setText("Yes");
                exit.setEnabled(true);
            }
        }.start();



        final TextView star=dialog.findViewById(R.id.linearstar);

        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing for this app's own package through a market: URI.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
                dialog.dismiss();
            }
        });

        final RelativeLayout no=dialog.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With ads off, Yes goes straight to ExitActivity.
                if(!FirstScreen.ads){
                    startActivity(new Intent(getApplicationContext(), ExitActivity.class));
                    dialog.dismiss();
                }
                else {
                    // Same pacing as DisplayActivity: equal counter and increment mean an
                    // interstitial is due, if one is loaded.
                    if(FirstScreen.counter==FirstScreen.increment){
                        if(FirstScreen.adtype.equals("facebook")) {
                            if (FirstScreen.interstitialAd.isAdLoaded()) {
                                FirstScreen.increment = 1;
                                // ExitActivity is started before show(), so the interstitial
                                // appears on top of it.
                                startActivity(new Intent(getApplicationContext(), ExitActivity.class));
                                dialog.dismiss();
                                FirstScreen.interstitialAd.show();
                            }
                            else{
                                startActivity(new Intent(getApplicationContext(), ExitActivity.class));
                                dialog.dismiss();
                            }
                        }
                        else if (FirstScreen.adtype.equals("admob")){
                            if(FirstScreen.interstitialAd1.isLoaded()){
                                FirstScreen.increment = 1;
                                startActivity(new Intent(getApplicationContext(), ExitActivity.class));
                                dialog.dismiss();
                                FirstScreen.interstitialAd1.show();
                            }
                            else{
                                startActivity(new Intent(getApplicationContext(), ExitActivity.class));
                                dialog.dismiss();
                            }
                        }
                        else{
                            startActivity(new Intent(getApplicationContext(), ExitActivity.class));
                            dialog.dismiss();
                        }
                    }
                    else{
                        // Each exit that is not due an ad counts toward the next one; every path
                        // through this handler ends in ExitActivity and closes the dialog.
                        FirstScreen.increment++;
                        startActivity(new Intent(getApplicationContext(), ExitActivity.class));
                        dialog.dismiss();
                    }
                }
            }
        });

        dialog.show();
    }
}
