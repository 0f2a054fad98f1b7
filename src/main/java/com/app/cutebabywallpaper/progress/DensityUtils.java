/*
 * Converts dp to truncated whole pixels using a display density cached from the first Context
 * passed in: 1.3 dp at density 2.0 gives 2.
 */
package com.app.cutebabywallpaper.progress;

import android.content.Context;

class DensityUtils {

    private static float density = 0;

    public static int dpToPx(float dp, Context context) {
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }

        return (int) (dp * density);
    }

}
