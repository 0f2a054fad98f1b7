/*
 * Two static helpers: one builds and shows a dialog from a shared layout, whose buttons change
 * when the title equals the update string, and one reports whether the device has an active
 * network.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.cutebabywallpaper.R;

public class AppUtils {
     /**
      * Public and non-final, so any code can reassign the base address at runtime.
      */
     public  static String baseUrl = "http://203.0.113.1/walls/";

    /**
     * title must be non-null because it is compared with equals, while message can be any text.
     */
    public static void showDialog(final Context context, String message, final String title) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.LangDialog);
        ((TextView) view.findViewById(R.id.dial_title)).setText(title);
        ((TextView) view.findViewById(R.id.dial_msg)).setText(message);
        ((TextView) view.findViewById(R.id.dial_now)).setVisibility(title.equals(context.getResources().getString(R.string.update)) ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.dial_dismiss)).setText(title.equals(context.getResources().getString(R.string.update)) ? context.getResources().getString(R.string.upd_later) : context.getResources().getString(R.string.label_ok));
        ((TextView) view.findViewById(R.id.dial_now)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The title is checked again, so the store page opens only in the update case, and
                // the dialog closes either way.
                if (title.equals(context.getResources().getString(R.string.update))) {
                    // The store URL is built from this app's package name, so it points at the
                    // running app's own listing.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
                dialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.dial_dismiss)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

   public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when no network is active, for example in airplane
        // mode, and that yields false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that is still connecting counts as available, so a request sent right away can
        // still fail.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
