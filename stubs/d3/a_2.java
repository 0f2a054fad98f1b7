/* Stand-in for Google's Mobile Ads app-open ad (obfuscated d3.a_2): a full-screen "Ad" dialog. */
package d3;

import android.app.Activity;
import android.content.Context;

import ads.AdScreen;
import b3.e_2;
import b3.j_2;
import b3.k_2;

public class a_2 {
    private j_2 callback;

    /** Loads an ad; the orientation is ignored. */
    public static void a(Context context, String unitId, e_2 request, int orientation, a_3 callback) {
        AdScreen.load(unitId, () -> callback.b(new a_2()), () -> callback.a(new k_2()));
    }

    /** Sets the full-screen callback. */
    public void b(j_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad over activity. */
    public void c(Activity activity) {
        AdScreen.show(activity, callback::e, callback::b);
    }

    /** Load callback. */
    public abstract static class a_3 {

        /** Loaded. */
        public void b(a_2 ad) {
        }

        /** Failed to load. */
        public void a(k_2 error) {
        }
    }
}
