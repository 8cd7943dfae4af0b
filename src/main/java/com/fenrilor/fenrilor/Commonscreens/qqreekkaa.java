/*
 * Shows a promotional image with a five-second countdown label, then opens MainActivity when
 * launched with from 0 or with no from extra. Tapping the image opens querekaUrl, or
 * FirstScreen.other when querekaUrl is empty, preferring Chrome. Returning to this screen later
 * also sends the user on to MainActivity. The linkOpened flag connects the click handler with the
 * delayed callHome.
 */
package com.fenrilor.fenrilor.Commonscreens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrilor.fenrilor.MainActivity;
import com.fenrilor.fenrilor.R;

public class qqreekkaa extends AppCompatActivity {
    /**
     * Static with an empty default, and while it stays empty, taps open FirstScreen.other.
     */
    public static String querekaUrl="";
    ImageView qurekaimage;
    TextView txtAds;
    /**
     * Set to 1 once the FirstScreen.other link opens so that callHome does nothing; onRestart
     * clears it.
     */
    int linkOpened=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qqreekkaa);

        txtAds=findViewById(R.id.txtAds);
        qurekaimage=findViewById(R.id.qurekaimage);
        waitFor5sec();
        // Counts down alongside waitFor5sec's equal 5000 ms delay and hides the label when done.
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 3999 ms shows 3.
                txtAds.setText("\u091b\u094b\u095c\u0947 " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                txtAds.setVisibility(View.GONE);
            }
        }.start();
        qurekaimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(querekaUrl.equalsIgnoreCase("")) {
                    linkOpened=1;
                    // Chrome is tried first; if it isn't installed, ActivityNotFoundException
                    // clears the package so any app that handles the URI can open it.
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(FirstScreen.other));
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    viewIntent.setPackage("com.android.chrome");
                    try {
                        getApplicationContext().startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        viewIntent.setPackage(null);
                        getApplicationContext().startActivity(viewIntent);
                    }
                }else {
                    // Same launch for querekaUrl, but this branch leaves linkOpened at 0, so the
                    // timer can still move on to MainActivity.
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(querekaUrl));
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    viewIntent.setPackage("com.android.chrome");
                    try {
                        getApplicationContext().startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        viewIntent.setPackage(null);
                        getApplicationContext().startActivity(viewIntent);
                    }
                }
            }
        });
    }


    /**
     * Posts callHome to this thread 5000 ms after onCreate; the post is never cancelled, which is
     * why callHome checks linkOpened and isFinishing.
     */
    public void waitFor5sec(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callHome();
            }
        },5000);
    }

    public  void callHome(){
        // A screen already finished, by back or by moving on from onRestart, opens nothing.
        if(linkOpened==0 && !isFinishing()){
            // A missing from extra reads as 0; any other value keeps the user on this screen.
            if(getIntent().getIntExtra("from",0)==0){
                Intent i = new Intent( getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Returning here, for example from the browser, clears linkOpened and, for from 0, moves on to
     * MainActivity and finishes.
     */
    @Override
    protected void onRestart(){
        linkOpened=0;
        if(getIntent().getIntExtra("from",0)==0){
            Intent i = new Intent( getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();
        }
        super.onRestart();
    }



}
