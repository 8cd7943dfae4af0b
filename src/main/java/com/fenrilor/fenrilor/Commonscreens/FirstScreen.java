/*
 * Acts as the launch screen. It checks for a mobile or Wi-Fi connection, fetches an ad
 * configuration JSON for the app's package on a background thread, and stores it in public static
 * fields. It then loads a Facebook or AdMob interstitial according to the fetched adtype. However
 * the load ends, it moves on to MainActivity, or to qqreekkaa when the other field holds a value,
 * and finishes itself. The network check must come before the fetch, and navigation waits for the
 * ad callbacks, while the static fields keep the configured IDs and loaded ads after this activity
 * is gone.
 */
package com.fenrilor.fenrilor.Commonscreens;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.ads.mediationtestsuite.MediationTestSuite;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.fenrilor.fenrilor.BuildConfig;
import com.fenrilor.fenrilor.MainActivity;
import com.fenrilor.fenrilor.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstScreen extends AppCompatActivity {

    /**
     * Set true only when an interstitial loads. A load error, an adtype with no interstitial or the
     * Retry button sets it back to false.
     */
    public static Boolean ads = false;
    /**
     * Defaults, replaced by the server's "counter" and "increment" integers; they keep these
     * values when the fetch or parsing fails before those keys are read.
     */
    public static int counter = 2;
    public static int increment = 1;
    /**
     * AdMob interstitial, held statically and reloaded in onAdClosed after each close.
     */
    public static com.google.android.gms.ads.InterstitialAd interstitialAd1;
    /**
     * Facebook interstitial, held statically and reloaded in onInterstitialDismissed after each
     * dismissal.
     */
    public static InterstitialAd interstitialAd;
    public static InterstitialAdListener interstitialAdListener;
    /**
     * Picks the ad branch in onPostExecute: "facebook" unless the server sends another "myadtype".
     */
    public static String adtype = "facebook";
    /**
     * MainActivity sets this to 1 as it opens. Ad callbacks navigate away only while it is 0.
     * onResume and onRestart reset it to 0.
     */
    public static int homeOpened = 0;
    /**
     * Placement and ad unit IDs start at these values and are overwritten by the fetched JSON;
     * f-prefixed IDs belong to the Facebook SDK and g-prefixed ones to AdMob, and of these only
     * finter and ginter are used in this file.
     */
    public static String fbanner = "YOUR_PLACEMENT_ID";
    public static String finter = "YOUR_PLACEMENT_ID";
    public static String fnative = "YOUR_PLACEMENT_ID";
    public static String gbanner = "ca-app-pub-3940256099942544/6300978111";
    public static String ginter = "ca-app-pub-3940256099942544/1033173712";
    public static String gnative = "ca-app-pub-3940256099942544/2247696110";
    /**
     * adsurl1 and adsurl2 come from the "adbanner1" and "adbanner2" keys. A non-empty other sends
     * navigation through qqreekkaa, which also opens it as a link when its own URL is empty.
     */
    public static String adsurl1 = "";
    public static String other = "";
    public static String adsurl2 = "";
    /**
     * Passed to StartAppSDK.init only when the server sends a non-empty value.
     */
    public static String other1 = "YOUR_APP_ID";
    /**
     * The configuration server's address, to which getInfo appends the package name.
     */
    public static String configurl = "https://ads.example/adsjson.php?package=";
    Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fisrtscreen);

        // The callback only logs each mediation adapter's description and latency; checknet runs
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });

        // Turns off StartApp's own splash screen.
        StartAppAd.disableSplash();
        // Disable the automatic loading of interstitial ads
        StartAppAd.disableAutoInterstitial();

        // The mediation test suite is a developer's tool, for debug builds only.
        if (BuildConfig.DEBUG) {
            MediationTestSuite.launch(this);
        }
        checknet();
    }
    /**
     * Only TYPE_MOBILE and TYPE_WIFI count here, so a device on another network type is reported
     * as offline; a null NetworkInfo, as on a device without that radio, counts as disconnected.
     */
    public void checknet() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            connected = true;
        }
        // When online, the config fetch starts. Otherwise a non-cancelable dialog stays until
        // Retry, which runs this check again and shows a fresh dialog for each failed attempt.
        if (connected == true) {
            new okHTTP_info().getOkHTTP_info(FirstScreen.this);
        } else {
            AlertDialog alert = new AlertDialog.Builder(this).create();
            alert.setTitle("Alert");
            alert.setCancelable(false);
            alert.setMessage("Please Check Internet");
            // The button dismisses the dialog, clears ads and checks the network again.
            alert.setButton(DialogInterface.BUTTON_NEUTRAL, "Retry", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ads=false;
                    checknet();
                }
            });
            alert.show();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        homeOpened=0;

    }

    @Override
    protected void onResume() {
        super.onResume();
        homeOpened = 0;
    }
    /**
     * doInBackground writes the static fields off the main thread, and onPostExecute reads them
     * afterwards on the UI thread, so the ad branch sees whatever the fetch managed to set.
     */
    private class getInfo extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        private String responseBody;

        // Fetches the ad configuration for this package from the server
        @Override
        protected String doInBackground(String... strings) {

            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(configurl+getPackageName())
                    .build();
            try {
                Response response = client.newCall(request).execute();
                // string() reads the whole body, and trim removes surrounding whitespace before
                // JSONObject parses it.
                responseBody = response.body().string().trim();
                response.body().close();
                if (responseBody != null) {
                    // Each getString or getInt throws JSONException on a missing key, so the
                    // fields read before it keep their new values and the later ones keep their
                    // old ones. For example, a response without "counter" updates adtype through
                    // ginter but leaves counter at 2, increment at 1, the URLs, other and other1
                    // unchanged, and StartApp uninitialized.
                    JSONObject jsonObject = new JSONObject(responseBody);
                    adtype = jsonObject.getString("myadtype");
                    fbanner = jsonObject.getString("fbanner");
                    finter = jsonObject.getString("finter");
                    fnative = jsonObject.getString("fnative");
                    gbanner = jsonObject.getString("gbanner");
                    gnative = jsonObject.getString("gnative");
                    ginter = jsonObject.getString("ginter");
                    counter = jsonObject.getInt("counter");
                    increment = jsonObject.getInt("increment");
                    adsurl1 = jsonObject.getString("adbanner1");
                    adsurl2 = jsonObject.getString("adbanner2");
                    other=jsonObject.getString("other");
                    other1 = jsonObject.getString("other1");

                    if (!other1.equals("") && other1 != null) {
                        StartAppSDK.init(FirstScreen.this, other1, true);
                    }
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            // onPostExecute ignores this value and reads the static fields instead.
            return responseBody;
        }

        @Override
        protected void onPostExecute(String s) {


            // Any adtype other than "facebook" or "admob" loads no ad, and moves on as a failed
            // load does.
            if (adtype.equals("facebook")) {
                // The listener is both stored statically and attached through the load config
                // below.
                interstitialAd = new InterstitialAd(FirstScreen.this, finter);

                interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Loads a fresh ad into the same static instance after the shown one is
                        // dismissed.
                        interstitialAd.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A failed load still navigates on, so a missing ad never keeps the user
                        // on this screen.
                        ads = false;
                        if (homeOpened == 0) {
                            if (other==null || other.equals("")) {
                                // An empty other goes straight to MainActivity; otherwise
                                // qqreekkaa opens with from 0, which moves on to MainActivity
                                // after its countdown.
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                finish();
                            } else {
                                Intent i = new Intent(getApplicationContext(), qqreekkaa.class);
                                i.putExtra("from", 0);
                                startActivity(i);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // On the MainActivity route the interstitial is shown right after
                        // navigating. On the qqreekkaa route it stays loaded and unshown here.
                        ads = true;
                        if (homeOpened == 0) {
                            if (other==null || other.equals("")) {
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                finish();
                                interstitialAd.show();
                            } else {
                                Intent i = new Intent(getApplicationContext(), qqreekkaa.class);
                                i.putExtra("from", 0);
                                startActivity(i);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());

            } else if (adtype.equals("admob")) {
                // Follows the Facebook branch: it uses the same routing on load or failure and
                // reloads on close.
                interstitialAd1 = new com.google.android.gms.ads.InterstitialAd(FirstScreen.this);
                interstitialAd1.setAdUnitId(ginter);
                interstitialAd1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        ads = true;
                        if (homeOpened == 0) {
                            if (other==null || other.equals("")) {
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                finish();
                                interstitialAd1.show();
                            } else {
                                Intent i = new Intent(getApplicationContext(), qqreekkaa.class);
                                i.putExtra("from", 0);
                                startActivity(i);
                                finish();
                            }
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        ads = false;
                        if (homeOpened == 0) {
                            if (other==null || other.equals("")) {
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                finish();
                            } else {
                                Intent a = new Intent(getApplicationContext(), qqreekkaa.class);
                                a.putExtra("from", 0);
                                startActivity(a);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                        interstitialAd1.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClicked() {

                    }

                });
                // Starts the first load; the listener above handles the navigation.
                interstitialAd1.loadAd(new AdRequest.Builder().build());
            } else {
                ads = false;
                if (other==null || other.equals("")) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                } else {
                    Intent i = new Intent(getApplicationContext(), qqreekkaa.class);
                    i.putExtra("from", 0);
                    startActivity(i);
                }
                // Removing this screen from the back stack means Back from the next screen won't
                // return to it.
                finish();
            }

        }


    }

    /**
     * Keeps the given context and starts a new getInfo task; each call runs its own fetch.
     */
    private class okHTTP_info {
        Context mContext;

        public void getOkHTTP_info(Context context) {
            mContext = context;
            new getInfo().execute();
        }
    }


}
