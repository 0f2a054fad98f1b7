/* Stand-in for AndroidX's ContextCompat permission check: the platform one. */
package compat;

import android.content.Context;

public class PermissionHelper {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
