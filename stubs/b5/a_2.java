/* Stand-in for Material's theme overlay wrapper (obfuscated b5.a_2): no overlay, the same context. */
package b5;

import android.content.Context;
import android.util.AttributeSet;

public class a_2 {
    public static Context c(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
