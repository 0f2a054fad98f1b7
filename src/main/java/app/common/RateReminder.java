/*
 * Decides when to show a rate-the-app dialog and records the user's answer in the shared
 * preferences file. loadState must run once per launch before showRateIfDue: it increments the
 * stored launch count, stores the first install time, and copies the count, install time and
 * opt-out flag into the static fields that shouldShowRate reads. The dialog's three buttons do one
 * of three things: open the store and opt out, reset the counters so the reminder comes back, or
 * reset the counters and opt out.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.cutebabywallpaper.R;

import java.util.Date;

public class RateReminder {

    /**
     * These defaults hold only until loadState runs: with a count of 0 and an install date at
     * class-load time, shouldShowRate returns false under the default config.
     */
    private static Date installDate = new Date();
    private static int launchCount = 0;
    private static boolean optedOut = false;
    private static Config config = new Config();

    private static void clearPrefs(Context context) {
        // Only the counters are removed and the opt-out flag stays, which is why the "no" button
        // sets opt-out separately.
        SharedPreferences.Editor editor = context.getSharedPreferences("cuteBabywalL", Context.MODE_PRIVATE).edit();
        editor.remove("rta_install_date");
        editor.remove("rta_launch_times");
        editor.apply();
    }

    public static void showRateDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_rate_reminder);
        dialog.getWindow().getAttributes().windowAnimations = R.style.LangDialog;
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.dial_rate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackage = context.getPackageName();
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
                // Opt-out is written only to preferences, and the static optedOut field picks it
                // up at the next loadState.
                setOptOut(context, true);
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.dial_remind)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After clearing, the next loadState writes a fresh install date and restarts the
                // count at 1.
                clearPrefs(context);
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.dial_no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearPrefs(context);
                setOptOut(context, true);
                dialog.dismiss();
            }
        });
        // The dialog is marked as reviewed as soon as it opens, whichever button is pressed later.
        markReviewed(context);
        dialog.show();
    }


    public static void loadState(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("cuteBabywalL", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // A value of 0 means no date is stored, so the first launch, or the first after
        // clearPrefs, records the current time.
        if (sharedPrefs.getLong("rta_install_date", 0L) == 0L) {
            editor.putLong("rta_install_date", new Date().getTime());
        }
        editor.putInt("rta_launch_times", sharedPrefs.getInt("rta_launch_times", 0) + 1);
        editor.putBoolean("rate_review", false);
        editor.apply();
        // apply() has already updated the in-memory values, so these reads see the new count and
        // date.
        installDate = new Date(sharedPrefs.getLong("rta_install_date", 0));
        launchCount = sharedPrefs.getInt("rta_launch_times", 0);
        optedOut = sharedPrefs.getBoolean("rta_opt_out", false);
    }

    private static void markReviewed(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("cuteBabywalL", Context.MODE_PRIVATE).edit();
        editor.putBoolean("rate_review", true);
        editor.apply();
    }

    private static void setOptOut(Context context, boolean optOut) {
        SharedPreferences.Editor editor = context.getSharedPreferences("cuteBabywalL", Context.MODE_PRIVATE).edit();
        editor.putBoolean("rta_opt_out", optOut);
        editor.apply();
    }


    private static boolean shouldShowRate() {
        if (optedOut) {
            return false;
        }
        // With the default config, the first launch has count 1, below 2, and less than a day has
        // passed, so the result is false; the second launch has count 2 and returns true.
        if (launchCount >= config.launchTimes) {
            return true;
        }
        // installDays * 24 * 60 * 60 is computed as an int and then multiplied by 1000L as a long,
        // so 1 day gives 86,400,000 ms.
        return new Date().getTime() - installDate.getTime() >= config.installDays * 24 * 60 * 60 * 1000L;
    }

    public static boolean showRateIfDue(Context context) {
        if (shouldShowRate()) {
            showRateDialog(context);
            return true;
        }
        return false;
    }

    public static class Config {

        private int installDays;

        private int launchTimes;

        /**
         * By default the dialog is due after one day since install or two launches, whichever
         * comes first.
         */
        public Config() {
            this(1, 2);
        }

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }

}
