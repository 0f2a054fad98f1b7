/*
 * Makes a LinearLayout paint itself with a rounded-rectangle GradientDrawable, rebuilt from the
 * stored color and corner radius whenever either setter runs. The constructor applies a default
 * color from resources. setCornerRadius converts its argument from dp to whole pixels through
 * DensityUtils before storing it, so the field holds pixels.
 */
package com.app.cutebabywallpaper.progress;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.app.cutebabywallpaper.R;

public class BackgroundLayout extends LinearLayout {
    private int baseColor;
    private float cornerRadius;

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultBackground();
    }

    private void applyDefaultBackground() {
        // cornerRadius is still 0 at this point, so the default background has square corners
        // until setCornerRadius is called.
        baseColor = getContext().getResources().getColor(R.color.kprogresshud_default_color);
        applyBackground(baseColor, cornerRadius);
    }

    private void applyBackground(int baseColor, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(baseColor);
        drawable.setCornerRadius(cornerRadius);
        // setBackground needs API 16; older releases use setBackgroundDrawable instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
        applyBackground(baseColor, cornerRadius);
    }

    public void setCornerRadius(float cornerRadius) {
        // The stored radius is truncated to whole pixels: 8.3 dp at density 2.0 becomes 16.
        this.cornerRadius = DensityUtils.dpToPx(cornerRadius, getContext());
        applyBackground(baseColor, this.cornerRadius);
    }

}
