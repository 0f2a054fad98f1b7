/* Stand-in for AndroidX's GridLayoutManager: only carries RecyclerView's column count. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    public static final int VERTICAL = 1;
    final int spanCount;

    /**
     * Orientation and reverse are ignored in this stub; AndroidX's GridLayoutManager lays out by
     * both.
     */
    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverse) {
        this.spanCount = spanCount;
    }
}
