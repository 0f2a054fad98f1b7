/*
 * Robolectric tests of FullScreenViewActivity, each opened by open with a list of ImageItems, a
 * start position and an optional origin extra. Buttons are pressed with tap, which also waits out
 * the click lock. Work the activity does off the main thread is awaited with Waits.until, and its
 * outcome is read from the message view of the latest dialog. Images count as already downloaded
 * when written into downloads(), while the download test serves them from a temporary folder over
 * a local HttpServer.
 */
package com.app.cutebabywallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.cutebabywallpaper.progress.BackgroundLayout;
import com.app.cutebabywallpaper.ui.FullScreenViewActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import app.common.AppPrefs;
import app.common.AppUtils;
import models.ImageItem;
import server.WallpaperServer;

/** The viewer's pages, download, set wallpaper (with the progress HUD), share and delete. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    /**
     * The package's app-specific Download folder on external storage, where saved images are
     * expected and where the other tests put images to open with the dwn origin.
     */
    static File downloads() {
        return new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.app.cutebabywallpaper/files/Download");
    }

    /**
     * Each url serves as both thumbnail and full url; the list goes in as the Serializable array
     * extra, and the from extra is left out when null so the no-origin case can be tested.
     */
    private static FullScreenViewActivity open(String from, int position, String... urls) {
        ArrayList<ImageItem> images = new ArrayList<>();
        for (String url : urls) {
            ImageItem item = new ImageItem();
            item.setThumbnail(url);
            item.setFullUrl(url);
            images.add(item);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenViewActivity.class)
                .putExtra("position", position).putExtra("array", images);
        if (from != null) {
            intent.putExtra("from", from);
        }
        return Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
    }

    private static String title(FullScreenViewActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_headerText)).getText().toString();
    }

    /**
     * Only valid once the latest dialog is the result dialog; callers wait for its dial_msg view
     * first.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dial_msg)).getText().toString();
    }

    /** Taps a button, then lets the one-second click lock run out. */
    private static void tap(FullScreenViewActivity activity, int id) {
        activity.findViewById(id).performClick();
        // One second of simulated time, so the next tap is not swallowed by the lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int visibility(FullScreenViewActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void pagesFollowTheTitleAndButtonsShowByOrigin() {
        FullScreenViewActivity main = open("main", 1, "file:///a.png", "file:///b.png", "file:///c.png");
        // Position 1 of three shows as 2 out of 3, a one-based count, and moving the pager to 2
        // updates it to 3 out of 3.
        assertEquals("2 out of 3", title(main));
        ViewPager pager = main.findViewById(R.id.vp_albumImages);
        pager.setCurrentItem(2);
        assertEquals("3 out of 3", title(main));
        // Origin main shows download and set and hides share and delete; dwn hides download and
        // shows share and delete; no origin hides download and set.
        assertEquals(View.VISIBLE, visibility(main, R.id.fab_dwn));
        assertEquals(View.VISIBLE, visibility(main, R.id.fab_st));
        assertEquals(View.GONE, visibility(main, R.id.fab_share));
        assertEquals(View.GONE, visibility(main, R.id.fab_delete));

        FullScreenViewActivity downloaded = open("dwn", 0, "file:///a.png");
        assertEquals(View.GONE, visibility(downloaded, R.id.fab_dwn));
        assertEquals(View.VISIBLE, visibility(downloaded, R.id.fab_share));
        assertEquals(View.VISIBLE, visibility(downloaded, R.id.fab_delete));

        FullScreenViewActivity none = open(null, 0, "file:///a.png");
        assertEquals(View.GONE, visibility(none, R.id.fab_dwn));
        assertEquals(View.GONE, visibility(none, R.id.fab_st));
    }

    @Test
    public void downloadAsksPermissionThenSavesTheImageOrReportsFailure() throws Exception {
        File walls = Files.createTempDirectory("walls").toFile();
        Waits.image(new File(walls, "a.png"), Color.GREEN);
        // Port 0 takes any free port, read back from the server's address; missing.png is never
        // written, so the second page's download fails.
        HttpServer server = WallpaperServer.start(0, walls);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/walls/";
        FullScreenViewActivity activity = open("main", 0, base + "a.png", base + "missing.png");

        // Without the storage permission the first tap only requests it.
        tap(activity, R.id.fab_dwn);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not answer the request by itself, so the grant is recorded and the
        // result delivered by hand with request code 102; the download then runs off the main
        // thread.
        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Waits.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dial_msg) != null);
        assertEquals("Download is completed", dialogMessage());
        File[] saved = downloads().listFiles();
        assertEquals(1, saved.length);
        // The saved name is fourteen digits with a jpg extension even though the source is a PNG,
        // and the bytes match, so the file is stored as received.
        assertTrue(saved[0].getName().matches("\\d{14}\\.jpg"));
        assertArrayEquals(Files.readAllBytes(new File(walls, "a.png").toPath()), Files.readAllBytes(saved[0].toPath()));
        // The first broadcast asks the media scanner to pick up the saved file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());

        ShadowDialog.getLatestDialog().dismiss();
        // The file name is the time in whole seconds.
        Thread.sleep(1000);
        ((ViewPager) activity.findViewById(R.id.vp_albumImages)).setCurrentItem(1);
        tap(activity, R.id.fab_dwn);
        Waits.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dial_msg) != null
                && dialogMessage().equals("Download is Failed"));
        // The failed download leaves no file behind, so the folder still holds only the first one.
        assertEquals(1, downloads().listFiles().length);
        server.stop(0);
    }

    @Test
    public void setWallpaperScalesTheImageToTheScreen() throws Exception {
        File image = Waits.image(new File(downloads(), "1000000001.png"), Color.MAGENTA);
        FullScreenViewActivity activity = open("dwn", 0, "file://" + image.getPath());
        // A plain click suffices because only one tap is made; the progress HUD shows at once with
        // a BackgroundLayout as its content.
        activity.findViewById(R.id.fab_st).performClick();
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertTrue(((ViewGroup) hud.findViewById(android.R.id.content)).getChildAt(0) instanceof BackgroundLayout);
        // A separately inflated HUD layout checks that setting a corner radius gives a
        // GradientDrawable in the default HUD colour.
        BackgroundLayout corners = (BackgroundLayout) LayoutInflater.from(activity).inflate(R.layout.kprogresshud_hud, null);
        corners.setCornerRadius(10);
        assertEquals(activity.getColor(R.color.kprogresshud_default_color),
                ((GradientDrawable) corners.getBackground()).getColor().getDefaultColor());
        assertEquals(0.5f, hud.getWindow().getAttributes().dimAmount, 0);
        // Back on the HUD leaves it showing; only the finished work hides it.
        hud.onBackPressed();
        assertTrue("not cancellable", hud.isShowing());
        Waits.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dial_msg) != null);
        assertEquals("Wallpaper is set", dialogMessage());
        assertFalse(hud.isShowing());
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        android.graphics.Bitmap wallpaper = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The 40 by 60 source image is stored as a wallpaper of exactly the display's width and
        // height.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, wallpaper.getWidth());
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, wallpaper.getHeight());
    }

    @Test
    public void shareSendsAContentUriThatOpensTheFile() throws Exception {
        File image = Waits.image(new File(downloads(), "1000000001.png"), Color.CYAN);
        FullScreenViewActivity activity = open("dwn", 0, "file://" + image.getPath());
        tap(activity, R.id.fab_share);
        // Share starts a chooser wrapping an intent whose stream is a content URI; reading it
        // through the content resolver gives back the file's exact bytes.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void deleteDropsFileAndPageFlagsRefreshAndClosesWhenEmpty() throws Exception {
        File first = Waits.image(new File(downloads(), "1000000001.png"), Color.RED);
        File second = Waits.image(new File(downloads(), "1000000002.png"), Color.BLUE);
        FullScreenViewActivity activity = open("dwn", 1, "file://" + first.getPath(), "file://" + second.getPath());
        // Deleting on page 2 of 2 removes only that file, leaves one page titled 1 out of 1, sets
        // the refresh flag and keeps the activity open.
        tap(activity, R.id.fab_delete);
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertEquals("1 out of 1", title(activity));
        assertTrue(new AppPrefs(activity).isRefresh());
        assertFalse(activity.isFinishing());

        // Deleting the last image finishes the activity.
        tap(activity, R.id.fab_delete);
        assertFalse(first.exists());
        assertTrue(activity.isFinishing());
    }
}
