/*
 * Robolectric tests of the ad wiring across the app's screens, driven entirely through
 * FirstScreen's static fields, which configure resets before each test. Native ads, banners,
 * interstitial pacing and the exit button are checked by counting children of the ad containers,
 * reading view visibility and watching FirstScreen.increment. The fields are static and the
 * screens read them as they are created. So each block sets the fields first and then opens a
 * fresh activity with open.
 */
package com.fenrilor.fenrilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.fenrilor.fenrilor.Commonscreens.ExitActivity;
import com.fenrilor.fenrilor.Commonscreens.FirstScreen;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.adsbase.StartAppSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void configure() {
        // ads false keeps interstitials out of the way unless a test turns them on, and an empty
        // other1 is the case without a StartApp fallback.
        FirstScreen.ads = false;
        FirstScreen.adtype = "facebook";
        FirstScreen.fnative = "fb-n";
        FirstScreen.gnative = "g-n";
        FirstScreen.other1 = "";
        // StartApp is initialised for every test so a screen that falls back to it has an SDK to
        // call.
        StartAppSDK.init(RuntimeEnvironment.getApplication(), "sa-1", true);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Both the video and image extras are always set, so any screen under test, whether it
        // needs a video or a picture, can start from this one intent.
        Intent intent = new Intent().putExtra("videoUri", "file:///clip.mp4").putExtra("imageUri", "file:///photo.png");
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling the main looper for 200 ms lets posted ad callbacks run before the test reads the
        // views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    private static int children(Activity activity, int id) {
        // The child count of an ad container is how these tests measure how many ads were added to
        // it.
        return ((ViewGroup) activity.findViewById(id)).getChildCount();
    }

    @Test
    public void nativeAdShowsForAdtypeAndFailedFallsBackToTheStartAppCard() {
        MainActivity home = open(MainActivity.class);
        // With adtype facebook, exactly one card lands in the Facebook layout and none in the
        // AdMob one; admob reverses this.
        assertEquals(1, children(home, R.id.facebook_native_layB));
        assertEquals(0, children(home, R.id.google_native_layB));

        FirstScreen.adtype = "admob";
        home = open(MainActivity.class);
        assertEquals(0, children(home, R.id.facebook_native_layB));
        assertEquals(1, children(home, R.id.google_native_layB));

        // Failed with other1 empty: nothing in its place.
        FirstScreen.adtype = "facebook";
        FirstScreen.fnative = "";
        // An empty fnative makes the Facebook load fail, and the container keeps only its own two
        // children.
        assertEquals(2, children(open(MainActivity.class), R.id.NativeAdsContainer));

        // With other1 set, the same failure fills the container with the StartApp card, whose
        // first entry's name, rating and click are checked next.
        FirstScreen.other1 = "sa-1";
        home = open(MainActivity.class);
        View card = home.findViewById(R.id.NativeAdsContainer).findViewById(R.id.StartAppNativeAdd);
        assertEquals("Partner app 1", ((TextView) card.findViewById(R.id.txtFreeApp)).getText().toString());
        assertEquals(4.5f, ((RatingBar) card.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        card.performClick();
        // A click on the card starts a store intent for that entry.
        assertEquals("market://details?id=com.partner.app1", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerOfAdtypeHidesTheStartAppBannerOrFallsBackToIt() {
        // adtype, banner id, other1, banners added, StartApp banner visibility
        Object[][] cases = {
                {"facebook", "fb-b", "", 1, View.GONE},
                {"facebook", "", "sa-1", 1, View.VISIBLE},
                {"facebook", "", "", 1, View.GONE},
                {"admob", "g-b", "sa-1", 1, View.GONE},
                {"admob", "", "sa-1", 1, View.VISIBLE},
                {"admob", "", "", 1, View.GONE},
                {"none", "x", "", 0, View.VISIBLE},
        };
        // Every screen runs the whole table, and the screen name plus the case go into each
        // failure message. For example, {admob, "", sa-1} means the AdMob banner fails, one banner
        // view is still added, and the StartApp banner turns visible; with other1 empty it stays
        // gone.
        for (Class<? extends Activity> screen : new Class[]{MainActivity.class, ProjectorActivity.class, ExitActivity.class}) {
            for (Object[] c : cases) {
                FirstScreen.adtype = (String) c[0];
                FirstScreen.fbanner = (String) c[1];
                // One id feeds both banner fields, so an empty id makes whichever adtype is active
                // fail.
                FirstScreen.gbanner = (String) c[1];
                FirstScreen.other1 = (String) c[2];
                Activity activity = open(screen);
                String what = screen.getSimpleName() + " " + Arrays.toString(c);
                assertEquals(what, c[3], children(activity, R.id.adMobView));
                // adsview is the StartApp banner: a working banner hides it, and the unknown
                // adtype none adds nothing and leaves it visible.
                assertEquals(what, c[4], activity.findViewById(R.id.adsview).getVisibility());
            }
        }
    }

    /**
     * Loads both interstitials into FirstScreen's statics so whichever adtype a screen checks
     * finds one ready; the idle lets both loads complete.
     */
    private static void loadInterstitial() {
        FirstScreen.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication(), "fb-i");
        FirstScreen.interstitialAd.loadAd(FirstScreen.interstitialAd.buildLoadAdConfig().build());
        FirstScreen.interstitialAd1 = new com.google.android.gms.ads.InterstitialAd(RuntimeEnvironment.getApplication());
        FirstScreen.interstitialAd1.setAdUnitId("g-i");
        FirstScreen.interstitialAd1.loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void interstitialShowsEachTimeIncrementReachesCounter() {
        FirstScreen.counter = 2;
        FirstScreen.increment = 1;
        FirstScreen.ads = true;
        loadInterstitial();

        // Pacing trace with counter 2 and increment 1: opening DisplayActivity moves increment to
        // 2 without showing. The gallery tap then reaches the counter, shows the Facebook
        // interstitial, which unloads it, and resets increment to 1.
        DisplayActivity display = open(DisplayActivity.class);
        assertEquals(2, FirstScreen.increment);
        assertTrue(FirstScreen.interstitialAd.isAdLoaded());

        display.findViewById(R.id.lnGallery).performClick();
        assertEquals(1, FirstScreen.increment);
        assertFalse(FirstScreen.interstitialAd.isAdLoaded());

        // Not loaded at its turn: increment waits there.
        FirstScreen.increment = 2;
        // The Facebook interstitial was used up above, so this opening falls on a showing turn
        // with nothing loaded.
        open(ProjectorActivity.class);
        assertEquals(2, FirstScreen.increment);

        FirstScreen.adtype = "admob";
        // Under admob the loaded AdMob interstitial shows at this turn, becomes unloaded, and
        // increment drops to 1; the following gallery tap counts it back up to 2.
        ProjectorActivity projector = open(ProjectorActivity.class);
        assertEquals(1, FirstScreen.increment);
        assertFalse(FirstScreen.interstitialAd1.isLoaded());
        projector.findViewById(R.id.lnGallery).performClick();
        assertEquals(2, FirstScreen.increment);

        FirstScreen.ads = false;
        // With ads off, opening a screen leaves increment untouched.
        open(DisplayActivity.class);
        assertEquals(2, FirstScreen.increment);
    }

    @Test
    public void exitButtonKeepsThePacingAndAlwaysOpensTheExitScreen() {
        FirstScreen.counter = 2;
        FirstScreen.ads = true;
        loadInterstitial();
        MainActivity home = open(MainActivity.class);

        // Loaded the first time, so shown; not loaded the second. Another adtype has no
        // interstitial: the exit screen opens all the same, and increment waits.
        String[] adtypes = {"facebook", "facebook", "startapp"};
        int[] increments = {1, 2, 2};
        for (int i = 0; i < adtypes.length; i++) {
            FirstScreen.adtype = adtypes[i];
            // increment is reset to 2 (equal to counter) before each back press, so every exit tap
            // lands on a showing turn.
            FirstScreen.increment = 2;
            home.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Three seconds let the exit button's countdown finish, so the click is accepted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            dialog.findViewById(R.id.txt_exit).performClick();
            assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // Expected values: 1 after the first facebook pass shows and resets, and 2 when the ad
            // is already gone or the adtype has no interstitial.
            assertEquals(increments[i], FirstScreen.increment);
            assertFalse(FirstScreen.interstitialAd.isAdLoaded());
            // The dialog is dismissed whichever branch ran.
            assertFalse(dialog.isShowing());
        }
    }
}
