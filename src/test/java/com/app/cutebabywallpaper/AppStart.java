/*
 * Runs the app's start path against a local HTTP server and saves screenshots. The server serves a
 * wallpaper folder and AppUtils.baseUrl is pointed at it. SplashActivity is built and the looper
 * advanced four seconds, beyond the splash's wait. Then the Start button is tapped, and the Intent
 * it started builds MainActivity, whose catalogue fetch runs on its own thread. Native graphics
 * mode makes the decor view draw real pixels into the PNGs.
 */
package com.app.cutebabywallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.app.cutebabywallpaper.ui.MainActivity;
import com.app.cutebabywallpaper.ui.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.common.AppUtils;
import server.WallpaperServer;

/**
 * The app's start (README): the server stand-in on 127.0.0.1 with the sample images, then MyApp and
 * SplashActivity as the manifest declares them, Start after the splash's 3 s, and MainActivity's
 * grid; each screen is written to target/screens. Run with: mvn test -Dtest=AppStart, and
 * -Dwalls=FOLDER to serve another folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from the server address
        // to build baseUrl.
        HttpServer server = WallpaperServer.start(0, new File(System.getProperty("walls", "stubs/server/walls")));
        AppUtils.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/walls/";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        screen(splash, "splash");
        splash.findViewById(R.id.tv_start).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // The catalogue loads on a background thread, so the test sleeps in real time and drains
        // the main looper thirty times, about three seconds, letting the grid and images arrive.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen(main, "main");
        server.stop(0);
    }

    private static void screen(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on the first run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written: " + file.getAbsolutePath());
    }
}
