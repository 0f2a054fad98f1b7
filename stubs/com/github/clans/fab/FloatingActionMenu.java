/* Stand-in for the FloatingActionButton library's menu: "Menu" button shows/hides a box of its XML buttons. */
package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class FloatingActionMenu extends LinearLayout {
    private final LinearLayout items;
    private final FloatingActionButton menuButton;
    private boolean closedOnTouchOutside;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        items = new LinearLayout(context);
        items.setOrientation(VERTICAL);
        items.setGravity(Gravity.END);
        items.setVisibility(GONE);
        menuButton = new FloatingActionButton(context, null);
        // The library's menu button shows an icon, not the word Menu, and animates as it opens and
        // closes.
        menuButton.setText("Menu");
        menuButton.setOnClickListener(v -> items.setVisibility(isOpened() ? GONE : VISIBLE));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            items.addView(child);
        }
        addView(items, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(menuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private boolean isOpened() {
        return items.getVisibility() == VISIBLE;
    }

    /** Closes the menu (no animation). */
    public void close(boolean animate) {
        items.setVisibility(GONE);
    }

    public void setClosedOnTouchOutside(boolean close) {
        closedOnTouchOutside = close;
    }

    public void setMenuButtonColorNormal(int color) {
        menuButton.setColorNormal(color);
    }

    public void setMenuButtonColorPressed(int color) {
        menuButton.setColorPressed(color);
    }

    /** A touch on the menu's own area, outside its buttons, closes an open menu. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!closedOnTouchOutside || !isOpened()) {
            return false;
        }
        close(true);
        return true;
    }
}
