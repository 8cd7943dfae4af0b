/*
 * Runs the whole app as a single Robolectric test and is started from main as a program. start
 * points FirstScreen.configurl at a local AdsJsonServer reading from a stubs folder, opens
 * FirstScreen, and then walks from screen to screen. Each started screen is printed with its
 * visible texts, and each intent with no component is printed as is. The walk ends when
 * Screens.next returns null.
 */
package com.fenrilor.fenrilor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrilor.fenrilor.Commonscreens.FirstScreen;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import example.ads.AdsJsonServer;

/**
 * The start: runs the app under Robolectric from its launcher, against the configuration server's
 * stand-in, and prints each screen it shows until no new one comes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    public static void main(String[] args) {
        // Going through JUnitCore runs start under the Robolectric runner, which supplies the
        // Android environment a plain method call would lack.
        Result result = new JUnitCore().run(AppRunner.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only if the test passed and 1 otherwise, and each failure's trace is
        // printed to stderr first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        AdsJsonServer server = new AdsJsonServer(new File("stubs/example/ads/adsjson"));
        FirstScreen.configurl = server.url();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), FirstScreen.class);
        while (next != null) {
            // An intent with no component is not one of the app's activities, so it is only
            // printed and the loop moves on.
            if (next.getComponent() == null) {
                System.out.println("opens " + next);
            } else {
                Activity screen = Screens.start(next);
                Screens.settle();
                StringBuilder texts = new StringBuilder();
                // Texts are gathered depth-first from the window's decor view.
                appendTexts(screen.getWindow().getDecorView(), texts);
                System.out.println(screen.getClass().getSimpleName() + ":" + texts);
            }
            // Long enough for the promo screen's five seconds.
            next = Screens.next(6000);
        }
        server.stop();
    }

    private static void appendTexts(View view, StringBuilder texts) {
        // A hidden view and everything under it are skipped, so only what is on screen gets
        // printed.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews add nothing; every other text is wrapped in brackets, in tree order.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
