/*
 * Helpers for the Robolectric tests: until polls for the results of background work by letting
 * real time pass and then draining the main looper, and image writes small solid PNG files to
 * given paths.
 */
package com.app.cutebabywallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Test helpers: waiting for work that runs on threads of its own, and image files. */
public class Waits {

    /** Runs the main looper until the condition holds, for 5 s at most. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms make the 5 s limit; the sleep lets other threads progress,
        // and idle then runs what they posted to the main looper.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A condition still false after the limit fails the test here.
        assertTrue(condition.getAsBoolean());
    }

    /** Writes a solid PNG of that colour. */
    public static File image(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Creates missing parent folders, such as the Download folder, before writing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
