/*
 * Wraps one title-less Dialog whose content is a BackgroundLayout inflated from kprogresshud_hud,
 * tinted with the default color and rounded with radius 10. Callers go through create, then the
 * chained setStyle and setDimAmount, then show and later dismiss, while isShowing reports the
 * dialog's state. Every call acts on the single dialog built in the constructor.
 */
package com.app.cutebabywallpaper.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.app.cutebabywallpaper.R;

/**
 * A dialog holding a rounded BackgroundLayout with an indicator in it, dimming what lies behind.
 */
public class ProgressHud {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private final Dialog dialog;
    private final BackgroundLayout background;

    private ProgressHud(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the rounded BackgroundLayout is seen, not the
        // dialog's default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        background = (BackgroundLayout) LayoutInflater.from(context).inflate(R.layout.kprogresshud_hud, null);
        background.setBaseColor(context.getResources().getColor(R.color.kprogresshud_default_color));
        background.setCornerRadius(10);
        dialog.setContentView(background);
    }

    public static ProgressHud create(Context context) {
        return new ProgressHud(context);
    }

    /**
     * SPIN_INDETERMINATE, the only style, puts a SpinnerView in the background.
     */
    public ProgressHud setStyle(Style style) {
        // The style argument is not read, and every call adds one more SpinnerView to the
        // background.
        background.addView(new SpinnerView(context));
        return this;
    }

    public ProgressHud setDimAmount(float dimAmount) {
        // Android's range applies: 0 leaves what lies behind undimmed and 1 makes it fully dark.
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public void setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
