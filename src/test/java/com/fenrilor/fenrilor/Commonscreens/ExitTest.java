/*
 * Robolectric tests of the exit flow: the confirmation dialog that back opens on MainActivity, and
 * ExitActivity's carousel of partner banners and its buttons. Native graphics mode makes drawables
 * decode to real bitmaps. The carousel can therefore be compared page by page, using the top-left
 * pixel of each page's image against the expected drawable resources. adsOff runs before each test
 * so that no ad views interfere.
 */
package com.fenrilor.fenrilor.Commonscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.fenrilor.fenrilor.MainActivity;
import com.fenrilor.fenrilor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitTest {

    @Before
    public void adsOff() {
        FirstScreen.ads = false;
        FirstScreen.adtype = "facebook";
        FirstScreen.other1 = "";
    }

    @Test
    public void backOpensTheExitDialogWhoseYesCountsDownThenOpensTheExitScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog cannot be cancelled, so only its own buttons close it; No simply dismisses
        // it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // The star row opens the app's own store page and closes the dialog.
        dialog.findViewById(R.id.linearstar).performClick();
        assertEquals("market://details?id=com.fenrilor.fenrilor", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        TextView exit = dialog.findViewById(R.id.txt_exit);
        // One second in, the exit button shows the countdown value 2 and is disabled; at three
        // seconds in total it reads Yes and accepts the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", exit.getText().toString());
        assertFalse(exit.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Yes", exit.getText().toString());
        exit.performClick();
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    private static List<Integer> colours(ViewGroup pages) {
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView image = pages.getChildAt(i).findViewById(R.id.ivBannner);
            // Pages are told apart by their top-left pixel only, so two drawables with the same
            // corner colour would look alike here.
            colours.add(((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        }
        return colours;
    }

    /** The carousel's pages, in the order it shows them. */
    private static ViewGroup pages(ExitActivity exit) {
        return (ViewGroup) ((ViewGroup) exit.findViewById(R.id.viewpager)).getChildAt(0);
    }

    private ExitActivity exitScreen(String adsurl1, String adsurl2) {
        FirstScreen.adsurl1 = adsurl1;
        FirstScreen.adsurl2 = adsurl2;
        // Both URLs are set before the activity is built, so its setup sees them.
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    @Test
    public void carouselFollowsTheAdUrlsAndOpensTheirPage() {
        // With both URLs set there are eight pages: four for the first URL (a1, a2, a3, a1), then
        // four for the second (banner, aa1, banner, aa1).
        ExitActivity exit = exitScreen("u1", "u2");
        ViewGroup pages = pages(exit);
        List<Integer> expected = new ArrayList<>();
        for (int id : new int[]{R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a1,
                R.drawable.banner, R.drawable.aa1, R.drawable.banner, R.drawable.aa1}) {
            expected.add(((BitmapDrawable) exit.getDrawable(id)).getBitmap().getPixel(0, 0));
        }
        assertEquals(expected, colours(pages));

        // Page 5 is an aa1 page; its click opens a custom tab for Chrome with the purple_700
        // toolbar colour and the partner link.
        pages.getChildAt(5).findViewById(R.id.ivBannner).performClick();
        Intent tab = shadowOf(exit).getNextStartedActivity();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(Color.parseColor(exit.getString(R.color.purple_700)), tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        assertTrue(tab.getDataString().startsWith("https://www.partner-games.example/"));

        exit = exitScreen("", "u2");
        pages = pages(exit);
        // Without adsurl1 only the second URL's four pages remain, and the first of them, a banner
        // page, opens its own link.
        assertEquals(expected.subList(4, 8), colours(pages));
        pages.getChildAt(0).findViewById(R.id.ivBannner).performClick();
        assertEquals("https://quiz.partner-site.example/", shadowOf(exit).getNextStartedActivity().getDataString());

        exit = exitScreen("", "");
        // With neither URL the carousel has no pages.
        assertEquals(Arrays.asList(), colours(pages(exit)));
    }

    @Test
    public void exitScreenButtons() {
        ExitActivity exit = exitScreen("", "");
        // More opens the developer's store listing and leaves the screen open, while No and Yes
        // each finish it.
        exit.findViewById(R.id.more).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer",
                shadowOf(exit).getNextStartedActivity().getDataString());
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());

        exit = exitScreen("", "");
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }
}
