/*
 * Any failure leaves the current font in place and only writes an error to the log.
 */
package app.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public class FontUtils {
    // Replaces the named static Typeface field with a font loaded from assets
    public static void setCustomFont(Context context, String typefaceFieldName, String assetPath) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            // getDeclaredField searches only Typeface itself, not its superclasses.
            Field field = Typeface.class.getDeclaredField(typefaceFieldName);
            field.setAccessible(true);
            // The target is null because the field is static.
            field.set(null, typeface);
        } catch (Exception e) {
            Log.e("FONT", "Can not set custom font " + assetPath + " instead of " + typefaceFieldName);
        }
    }
}
