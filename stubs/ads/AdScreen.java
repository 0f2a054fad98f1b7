/* Shared by the ad stand-ins: nothing is fetched; ads are plain views reading "Ad". */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdScreen {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs r on the main thread. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Succeeds when the id is non-empty; runs the outcome on the main thread. */
    public static void load(String id, Runnable loaded, Runnable failed) {
        post(id == null || id.isEmpty() ? failed : loaded);
    }

    /** Makes view a grey box reading "Ad", at least heightDp tall. */
    public static void box(TextView view, int heightDp) {
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.GRAY);
        view.setMinHeight((int) (heightDp * view.getResources().getDisplayMetrics().density));
    }

    /** Shows a full-screen "Ad" dialog closed by a tap or back. */
    public static void show(Activity activity, Runnable shown, Runnable dismissed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        box(view, 0);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> dismissed.run());
        dialog.show();
        shown.run();
    }
}
