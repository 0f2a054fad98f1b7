/* Stand-in for Material's MaterialColors: theme colours and compositing. */
package com.google.android.material.color;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;

public class MaterialColors {
    /** The colour the view's theme gives the attribute. */
    public static int getColor(View view, int attr) {
        TypedArray array = view.getContext().obtainStyledAttributes(new int[]{attr});
        // An unset attribute gives 0 here; Material's getColor throws IllegalArgumentException.
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    /** The overlay, its alpha scaled by the given one, composited over the base. */
    public static int layer(int base, int overlay, float alpha) {
        float top = Color.alpha(overlay) / 255f * alpha;
        float below = Color.alpha(base) / 255f * (1 - top);
        float out = top + below;
        int result = Math.round(out * 255) << 24;
        for (int shift = 0; shift < 24; shift += 8) {
            result |= Math.round((((overlay >> shift) & 0xff) * top + ((base >> shift) & 0xff) * below) / out) << shift;
        }
        return result;
    }
}
