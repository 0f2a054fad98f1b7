/* Stand-in for Google's Mobile Ads entry point (obfuscated b3.n_2). */
package b3;

import android.content.Context;

import ads.AdScreen;
import h3.b_2;
import h3.c_2;

public class n_2 {

    public static void a(Context context, c_2 listener) {
        AdScreen.post(() -> listener.a(new b_2()));
    }
}
