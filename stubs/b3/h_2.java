/* Stand-in for Google's Mobile Ads banner view (obfuscated b3.h_2): an "Ad" box once loaded. */
package b3;

import android.content.Context;
import android.widget.TextView;

import ads.AdScreen;

public class h_2 extends TextView {
    private String unitId;
    private b_2 listener;
    private f_2 size;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void setAdSize(f_2 size) {
        this.size = size;
    }

    /** Loads the banner. */
    public void b(e_2 request) {
        AdScreen.load(unitId, () -> {
            AdScreen.box(this, size.height);
            listener.p();
        }, () -> listener.n(new k_2()));
    }
}
