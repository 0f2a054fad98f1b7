/* Stand-in for Google's Mobile Ads banner size (obfuscated b3.f_2). */
package b3;

import android.content.Context;

public class f_2 {
    int width;
    int height = 50;

    /** Adaptive banner size for widthDp; the height is 50dp. */
    public static f_2 a(Context context, int widthDp) {
        f_2 size = new f_2();
        size.width = widthDp;
        return size;
    }
}
