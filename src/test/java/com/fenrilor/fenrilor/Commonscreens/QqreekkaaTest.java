/*
 * Robolectric tests of the qqreekkaa promo screen opened with from 0: its five-second countdown
 * that leads to MainActivity, and its image that opens FirstScreen.other in a browser. open sets
 * the link, clears qqreekkaa.querekaUrl and builds the activity through setup before each test. It
 * keeps the controller so a test can drive later lifecycle steps.
 */
package com.fenrilor.fenrilor.Commonscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.fenrilor.fenrilor.MainActivity;
import com.fenrilor.fenrilor.R;
import com.fenrilor.fenrilor.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QqreekkaaTest {
    private ActivityController<qqreekkaa> promo;

    @Before
    public void open() {
        FirstScreen.other = "https://promo.example/play";
        qqreekkaa.querekaUrl = "";
        promo = Robolectric.buildActivity(qqreekkaa.class, new Intent().putExtra("from", 0)).setup();
    }

    @Test
    public void countsDownFiveSecondsThenOpensHome() throws Exception {
        TextView label = promo.get().findViewById(R.id.txtAds);
        // Right after setup the countdown label already ends in 4.
        assertTrue(label.getText().toString().endsWith(" 4"));

        Intent next = Screens.next(6000);

        // When the countdown ends, the label is hidden and MainActivity starts.
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tapOpensTheLinkInChromeOrAnyBrowserAndComingBackOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        View image = promo.get().findViewById(R.id.qurekaimage);

        image.performClick();
        Intent chrome = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.chrome", chrome.getPackage());
        // The tap opens FirstScreen.other with Chrome's package set on the intent.
        assertEquals(FirstScreen.other, chrome.getDataString());
        // The tap holds off the timed jump home.
        assertNull(Screens.next(6000));

        // Without Chrome, any browser takes it.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        image.performClick();
        Intent any = shadowOf(app).getNextStartedActivity();
        assertNull(any.getPackage());
        assertEquals(FirstScreen.other, any.getDataString());

        // Returning through pause, stop and restart starts MainActivity.
        promo.pause().stop().restart();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
