package com.fenrilor.fenrilor.Commonscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {

    @Test
    public void offlineSplashAsksToCheckTheInternet() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);

        Robolectric.buildActivity(FirstScreen.class).setup();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Check Internet", shadowOf(alert).getMessage().toString());
        assertEquals("Alert", shadowOf(alert).getTitle().toString());
        assertFalse(shadowOf(alert).isCancelable());
    }
}
