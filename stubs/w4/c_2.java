/* Stand-in for Material's MaterialResources (obfuscated w4.c_2): a colour state list from a TypedArray. */
package w4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class c_2 {
    public static ColorStateList a(Context context, TypedArray attributes, int index) {
        return attributes.getColorStateList(index);
    }
}
