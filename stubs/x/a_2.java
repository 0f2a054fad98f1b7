/* Stand-in for AndroidX's ActivityCompat (obfuscated x.a_2): the platform permission calls. */
package x;

import android.app.Activity;

public class a_2 {
    /** shouldShowRequestPermissionRationale. */
    public static boolean l(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** requestPermissions. */
    public static void k(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
