/*
 * Plays one picked video on two views at once, a phone view that owns the on-screen controls and a
 * projector view that follows it. onCreate loads a native ad, may show an interstitial, and then
 * starts playback from the "videoUri" extra. The gallery button opens the system document picker,
 * and onActivityResult replays both views with the chosen video. Interstitials are paced by the
 * counter and increment fields shared on FirstScreen, so this screen advances the same count as
 * the other screens that use it. Leaving the screen needs a confirmation in a dialog.
 */
package com.fenrilor.fenrilor;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.fenrilor.fenrilor.Commonscreens.FirstScreen;
import com.fenrilor.fenrilor.Commonscreens.fullnative;
import com.fenrilor.fenrilor.Commonscreens.fullnative1;

public class DisplayActivity extends AppCompatActivity {
    /**
     * Receives the shared MediaController and reports play and pause through its
     * PlayPauseListener, which this activity forwards to prjVideoView.
     */
    private PhoneVideoview phoneVideoView;
    private ProjectorView prjVideoView;
    private FrameLayout lnGallery;
    private MediaController videocontroller;
    /**
     * Holds the URI of the last video chosen from the picker; the first video comes from the
     * launching intent instead.
     */
    private Uri newVideoUri;
    private String videoUriString;
    RelativeLayout bottomBannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_projector_ui);

        FrameLayout adViews = findViewById(R.id.NativeAdsContainer);
        NativeAdLayout nativeAdLayout = findViewById(R.id.facebook_native_layB);
        LinearLayout adView = findViewById(R.id.google_native_layB);
        // With other1 empty, the fullnative loader gets the two ad layouts; otherwise fullnative1
        // also gets the outer NativeAdsContainer.
        if(FirstScreen.other1.equals("") || FirstScreen.other1==null){
            fullnative fullnative = new fullnative();
            fullnative.loadnative(DisplayActivity.this, nativeAdLayout, adView,FirstScreen.fnative,FirstScreen.adtype);
        }
        else {
            fullnative1 fullnative = new fullnative1();
            fullnative.loadnative(DisplayActivity.this, nativeAdLayout, adView,FirstScreen.fnative,FirstScreen.adtype,adViews);
        }
        // Interstitial pacing: with counter 3 and increment 1, the first two visits raise
        // increment to 2 and then 3, and the third visit finds them equal and shows the ad. If no
        // ad is loaded at that point, increment stays equal, so the next visit tries again.
        if(FirstScreen.ads){
            if(FirstScreen.counter==FirstScreen.increment){
                if(FirstScreen.adtype.equals("facebook")) {
                    if (FirstScreen.interstitialAd.isAdLoaded()) {
                        // Resetting to 1 before show() restarts the count for the next
                        // interstitial.
                        FirstScreen.increment = 1;
                        FirstScreen.interstitialAd.show();
                    }
                }
                else if (FirstScreen.adtype.equals("admob")){
                    if(FirstScreen.interstitialAd1.isLoaded()){
                        FirstScreen.increment = 1;
                        FirstScreen.interstitialAd1.show();
                    }
                }
            }
            else{
                FirstScreen.increment++;
            }
        }
        initAppData();

        bottomBannerView=findViewById(R.id.bottomBanner);
    }

    private void initAppData() {
        prjVideoView = findViewById(R.id.videoView);
        phoneVideoView = findViewById(R.id.secondVideoView);
        lnGallery = findViewById(R.id.lnGallery);

        // The false argument turns off the fast-forward and rewind buttons, so the controls offer
        // play, pause and the progress bar.
        videocontroller = new MediaController(this, false);

        // MainActivity puts this extra as the string form of the picked content URI.
        videoUriString = getIntent().getStringExtra("videoUri");

        Uri videoUrl = Uri.parse(videoUriString);
        doPlayVideo(videoUrl);

        lnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("video/*");
                // The picked video arrives in onActivityResult under REQUEST_VIDEOPICK. The ad
                // check below runs on every tap, even if the picker is then cancelled.
                startActivityForResult(intent, REQUEST_VIDEOPICK);
                if(FirstScreen.ads){
                    if(FirstScreen.counter==FirstScreen.increment){
                        if(FirstScreen.adtype.equals("facebook")) {
                            if (FirstScreen.interstitialAd.isAdLoaded()) {
                                FirstScreen.increment = 1;
                                FirstScreen.interstitialAd.show();
                            }
                        }
                        else if (FirstScreen.adtype.equals("admob")){
                            if(FirstScreen.interstitialAd1.isLoaded()){
                                FirstScreen.increment = 1;
                                FirstScreen.interstitialAd1.show();
                            }
                        }
                    }
                    else{
                        FirstScreen.increment++;
                    }
                }
            }
        });

    }

    /**
     * Matched in onActivityResult; MainActivity uses its own codes for its own picks.
     */
    private static final int REQUEST_VIDEOPICK = 104;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a non-OK result and is ignored, so the current video keeps
        // playing.
        if (requestCode == REQUEST_VIDEOPICK && resultCode == RESULT_OK) {
            if (data != null) {
                newVideoUri = data.getData();
                try {
                    // Runs the full setup again for both views, so the new video restarts on the
                    // phone view and the projector view together.
                    doPlayVideo(newVideoUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One MediaController serves both views. It is anchored to phoneVideoView first and to
     * prjVideoView last, so the projector view holds the final anchor, while the controls drive
     * phoneVideoView once it is prepared.
     */
    private void doPlayVideo(Uri videoUrl) {
        videocontroller.setAnchorView(phoneVideoView);
        phoneVideoView.setMediaController(videocontroller);
        phoneVideoView.setVideoURI(videoUrl);
        phoneVideoView.requestFocus();
        phoneVideoView.start();
        // Play and pause are the only events passed to the projector view; seeking and position
        // are not mirrored.
        phoneVideoView.setPlayPauseListener(new PhoneVideoview.PlayPauseListener() {
            @Override
            public void onPlay() {
                if (prjVideoView != null)
                    prjVideoView.start();
            }

            @Override
            public void onPause() {
                if (prjVideoView != null)
                    prjVideoView.pause();
            }
        });
        phoneVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Each view hands the shared controller to itself as its video opens, so the
                // projector view may hold it last: the controls drive the phone view, which the
                // projector view follows.
                videocontroller.setMediaPlayer(phoneVideoView);
                // The progress bar is looked up by the platform's own id name inside the
                // controller's view tree, since MediaController offers no public getter for it.
                SeekBar seeker = videocontroller.findViewById(getResources().getIdentifier("mediacontroller_progress", "id", "android"));
                seeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // The bar is disabled as soon as a drag starts and again when it ends. The
                        // phone view has no hook here that would move the projector view, so
                        // seeking would leave the two videos out of step.
                        seekBar.setEnabled(false);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        seekBar.setEnabled(false);
                    }
                });
            }
        });

        // Both views are started, each opening the same URI on its own, so they play in step only
        // as far as their start and the play and pause forwarding keep them.
        videocontroller.setAnchorView(prjVideoView);
        prjVideoView.setMediaController(videocontroller);
        prjVideoView.setVideoURI(videoUrl);
        prjVideoView.start();
    }

    @Override
    public void onBackPressed() {
        // Passing null for "No" still closes the dialog, since AlertDialog buttons dismiss by
        // default.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Qualifying with DisplayActivity.super calls the default back handling,
                        // which finishes the activity, and not this override, which would only
                        // open the dialog again.
                        DisplayActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

}
