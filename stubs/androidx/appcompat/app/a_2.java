/* Stand-in for AndroidX's AlertDialog (obfuscated a_2, builder a_3): the platform AlertDialog. */
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class a_2 {
    private final AlertDialog dialog;

    a_2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class a_3 {
        private final AlertDialog.Builder builder;

        public a_3(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** Title. */
        public a_3 k(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** Message. */
        public a_3 f(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** Positive button. */
        public a_3 i(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** Negative button. */
        public a_3 g(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** Shows the dialog and returns it. */
        public a_2 l() {
            return new a_2(builder.show());
        }
    }
}
