/*
 * Robolectric tests of the splash screen's start-up. It fetches a per-package JSON configuration
 * from an AdsJsonServer rooted in a temporary folder, copies the fields into FirstScreen's statics
 * and starts StartApp. It then loads the interstitial for the adtype and moves on to the next
 * screen. serve resets the statics to known values first so fetched values can be told from
 * defaults, and stop shuts the server after each test. splash opens FirstScreen and returns the
 * intent it starts within two seconds, or null.
 */
package com.fenrilor.fenrilor.Commonscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenrilor.fenrilor.MainActivity;
import com.fenrilor.fenrilor.Screens;
import com.startapp.sdk.adsbase.StartAppSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

import example.ads.AdsJsonServer;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AdsJsonServer server;

    @Before
    public void serve() throws Exception {
        server = new AdsJsonServer(folder.getRoot());
        FirstScreen.configurl = server.url();
        FirstScreen.adtype = "facebook";
        // These are the values a failed fetch must leave in place, as
        // failedFetchKeepsTheDefaultsAndMovesOn checks.
        FirstScreen.finter = "YOUR_PLACEMENT_ID";
        FirstScreen.other = "";
        FirstScreen.other1 = "YOUR_APP_ID";
        FirstScreen.ads = false;
        // This init leaves isStarted false, as the failed-fetch test shows, so true later means
        // the splash started the SDK.
        StartAppSDK.init(null, "", true);
    }

    @After
    public void stop() {
        server.stop();
    }

    private void store(String adtype, String other) throws Exception {
        // The file is named after the app's package plus .json, which is what the server looks up.
        // myadtype picks the adtype, and other decides whether the promo screen comes next.
        String json = "{\"myadtype\":\"" + adtype + "\",\"fbanner\":\"fb-b\",\"finter\":\"fb-i\",\"fnative\":\"fb-n\","
                + "\"gbanner\":\"g-b\",\"gnative\":\"g-n\",\"ginter\":\"g-i\",\"counter\":3,\"increment\":2,"
                + "\"adbanner1\":\"u1\",\"adbanner2\":\"u2\",\"other\":\"" + other + "\",\"other1\":\"sa-1\"}";
        Files.write(new File(folder.getRoot(), "com.fenrilor.fenrilor.json").toPath(), json.getBytes("UTF-8"));
    }

    private static Intent splash() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), FirstScreen.class));
        return Screens.next(2000);
    }

    @Test
    public void fetchedConfigurationOpensHomeAndShowsTheInterstitial() throws Exception {
        store("facebook", "");

        Intent next = splash();

        // Fetched values replace the defaults: finter, gnative, counter, increment, adsurl2 from
        // adbanner2, and other1.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fb-i", FirstScreen.finter);
        assertEquals("g-n", FirstScreen.gnative);
        assertEquals(3, FirstScreen.counter);
        assertEquals(2, FirstScreen.increment);
        assertEquals("u2", FirstScreen.adsurl2);
        assertEquals("sa-1", FirstScreen.other1);
        assertTrue(StartAppSDK.isStarted());
        // Loaded, then shown: showing unloads it.
        assertTrue(FirstScreen.ads);
        assertFalse(FirstScreen.interstitialAd.isAdLoaded());
    }

    @Test
    public void admobWithOtherSetOpensThePromoScreen() throws Exception {
        store("admob", "https://promo.example/");

        Intent next = splash();

        // With admob and other set, the splash goes to qqreekkaa with from set to 0, and the AdMob
        // interstitial is left loaded.
        assertEquals(qqreekkaa.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("from", -1));
        assertTrue(FirstScreen.ads);
        assertTrue(FirstScreen.interstitialAd1.isLoaded());
    }

    @Test
    public void otherAdtypeLoadsNoInterstitialAndMovesOn() throws Exception {
        store("startapp", "");
        // ads starts true to show that an adtype with no interstitial turns it back off.
        FirstScreen.ads = true;

        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
        assertFalse(FirstScreen.ads);
    }

    @Test
    public void failedFetchKeepsTheDefaultsAndMovesOn() throws Exception {
        // No file for the package: 404. Then nothing listening at all.
        AdsJsonServer stopped = new AdsJsonServer(folder.getRoot());
        // A server stopped at once gives a URL with nothing listening, so the loop covers a
        // refused connection as well as the 404.
        stopped.stop();
        for (String url : new String[]{server.url(), stopped.url()}) {
            FirstScreen.configurl = url;

            Intent next = splash();

            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // Either failure keeps the defaults and leaves StartApp unstarted, but MainActivity
            // still opens.
            assertEquals("YOUR_PLACEMENT_ID", FirstScreen.finter);
            assertEquals("YOUR_APP_ID", FirstScreen.other1);
            assertFalse(StartAppSDK.isStarted());
        }
    }

    @Test
    public void offlineSplashAlertsAndRetryGoesOnOnceOnline() throws Exception {
        store("facebook", "");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing both mobile and Wi-Fi makes the splash see no connection.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);

        // Offline, no next screen starts within two seconds; a non-cancelable alert is shown
        // instead.
        assertEquals(null, splash());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alert", shadowOf(alert).getTitle().toString());
        assertEquals("Please Check Internet", shadowOf(alert).getMessage().toString());
        assertFalse(shadowOf(alert).isCancelable());

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Once Wi-Fi is connected, the neutral button retries the check, and the splash then moves
        // on to MainActivity.
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        assertEquals(MainActivity.class.getName(), Screens.next(2000).getComponent().getClassName());
    }
}
