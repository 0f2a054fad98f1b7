/*
 * A static helper that resizes a bitmap in one call, with filtering turned on.
 */
package utils;

import android.graphics.Bitmap;

public class BitmapUtils {
    /**
     * Returns the bitmap scaled to exactly width x height, whatever its aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Passing true turns on bilinear filtering, which smooths the scaled pixels.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
