/* Stand-in for AndroidX's AppCompatCheckBox (obfuscated s_2): the platform CheckBox. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class s_2 extends CheckBox {
    public s_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
