// Stand-in for androidx.core's ActivityCompat, which Maven Central does not serve: asks for
// permissions at run time from API 23, and below it reports the install-time grants.
package androidx.core.app;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

public class ActivityCompat {

    public static void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int[] grantResults = new int[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    grantResults[i] = activity.checkPermission(permissions[i], Process.myPid(), Process.myUid());
                }
                // Calls any activity directly, while androidx calls back only an activity that
                // implements OnRequestPermissionsResultCallback.
                activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        });
    }
}
