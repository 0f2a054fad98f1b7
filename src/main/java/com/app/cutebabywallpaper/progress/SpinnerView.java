/*
 * Turns a spinner image in 30-degree steps while the view is attached to a window. A
 * self-reposting Runnable advances the angle and invalidates, and onDraw rotates the canvas before
 * the image is drawn. Attaching starts the loop and detaching stops it.
 */
package com.app.cutebabywallpaper.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.app.cutebabywallpaper.R;

@SuppressLint("AppCompatCustomView")
class SpinnerView extends ImageView implements indicator.SpeedAdjustable {

    private float rotation;
    private boolean attached;
    private Runnable rotateRunnable;
    private int delay;

    public SpinnerView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setImageResource(R.drawable.kprogresshud_spinner);
        // At 83 ms per step, twelve steps make one full turn in about one second.
        this.delay = 83;

        this.rotateRunnable = new Runnable() {
            @Override
            public void run() {
                rotation += 30f;
                // Keeps the angle in [0, 360): 330 + 30 = 360 wraps to 0.
                rotation = rotation < 360 ? rotation : rotation - 360f;
                invalidate();
                // Re-posts only while attached; detaching also drops the pending frame.
                if (attached) {
                    postDelayed(this, delay);
                }
            }
        };
    }

    @Override
    public void setSpeed(float speed) {
        // A higher speed shortens the delay, for example speed 2 gives 41 ms. The new value
        // applies from the next repost.
        this.delay = (int) (83 / speed);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        post(rotateRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(rotateRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Pivots on the view's center so the image turns in place; super then draws into the
        // rotated canvas.
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }
}
