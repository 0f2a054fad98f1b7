/* Stand-in for AndroidX's ViewPager: shows one page at a time; a horizontal swipe turns it. */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final int slop;
    private PagerAdapter adapter;
    private Object page;
    private int current;
    private float downX, downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        drop();
        this.adapter = adapter;
        adapter.pager = this;
        show(current);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (clamp(item) != current) {
            show(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private int clamp(int item) {
        return Math.max(0, Math.min(item, adapter.getCount() - 1));
    }

    private void drop() {
        if (page != null) {
            adapter.destroyItem(this, current, page);
            page = null;
        }
    }

    /** Rebuilds the page at item (clamped); listeners hear of a changed position. */
    void show(int item) {
        drop();
        int old = current;
        current = clamp(item);
        if (adapter.getCount() > 0) {
            // Only the current page exists here; AndroidX's ViewPager also instantiates neighbours
            // within its offscreen limit, one by default.
            page = adapter.instantiateItem(this, current);
        }
        if (current != old) {
            // Only onPageSelected is ever called in this stub; AndroidX's ViewPager also calls
            // onPageScrolled and onPageScrollStateChanged while scrolling.
            for (OnPageChangeListener listener : listeners) {
                listener.onPageSelected(current);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && adapter != null) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float offset, int offsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
