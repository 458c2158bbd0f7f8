// Stand-in for the support library's ActivityCompat under the shrunk name the app uses.
package android.support.v4.app;

import android.app.Activity;

public class a_2 {
    /** requestPermissions(Activity, String[], int) */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
