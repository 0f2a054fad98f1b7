package com.app.cutebabywallpaper.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 *  SquareLayout is a custom {@link RelativeLayout} that defines a perfect square layout
 *  <p>
 *  The height is measured with the width's spec, so it always matches the width
 */

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming heightMeasureSpec is ignored, so a layout_height set in XML does not change
        // the measured size.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
