// Stand-in for Google's mediation test suite, an ad tool that is not rebuilt here: with no
// mediation adapters, it has nothing to launch.
package com.google.android.ads.mediationtestsuite;

import android.content.Context;

public class MediationTestSuite {

    private MediationTestSuite() {
    }

    /**
     * Does nothing; the real launch opens the test suite's screen.
     */
    public static void launch(Context context) {
    }
}
