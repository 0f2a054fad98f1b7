/* Stand-in for Google's Mobile Ads banner size (obfuscated b3.f_2). */
package b3;

import android.content.Context;

public class f_2 {
    int height = 50;

    /** Adaptive banner size for widthDp: the full width, 50dp high. */
    public static f_2 a(Context context, int widthDp) {
        return new f_2();
    }
}
