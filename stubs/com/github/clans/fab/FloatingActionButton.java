/* Stand-in for the FloatingActionButton library's button: a platform Button (word from android:text), tinted. */
package com.github.clans.fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A text Button in this stub; the library's FloatingActionButton is an ImageButton showing an
 * icon.
 */
public class FloatingActionButton extends Button {
    private int colorNormal, colorPressed;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
    }

    public void setColorNormal(int color) {
        colorNormal = color;
        tint();
    }

    public void setColorPressed(int color) {
        colorPressed = color;
        tint();
    }

    private void tint() {
        setBackgroundTintList(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{colorPressed, colorNormal}));
    }
}
