/* Stand-in for AndroidX's CompoundButtonCompat (obfuscated c_2): the platform button tint list. */
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public class c_2 {
    /** Gets the button tint list. */
    public static ColorStateList b(CompoundButton button) {
        return button.getButtonTintList();
    }

    /** Sets the button tint list. */
    public static void c(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
