/*
 * Robolectric tests for MainActivity against a local HTTP server whose root is a fresh temporary
 * folder for each test. Before each test the server starts on a free port and AppUtils.baseUrl
 * points at its /walls/ path; afterwards it stops. Tests put image files and a settings.properties
 * text into that folder, launch the activity, then wait with Waits.until. The wait is needed
 * because the grid and the empty text appear only after the background fetch hands back its
 * result.
 */
package com.app.cutebabywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cutebabywallpaper.ui.DownloadedActivity;
import com.app.cutebabywallpaper.ui.FullScreenViewActivity;
import com.app.cutebabywallpaper.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.common.AppPrefs;
import app.common.AppUtils;
import server.WallpaperServer;

/** The grid of square cells from the server, the update prompt and the rate reminder. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = WallpaperServer.start(0, folder.getRoot());
        // baseUrl is static, so every activity launched in the test reads this server's address.
        AppUtils.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/walls/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void settings(String text) throws Exception {
        // Writes key=value lines that the tests expect to reach AppPrefs through the catalogue; it
        // must be called before launch, because each launch fetches once.
        Files.write(new File(folder.getRoot(), "settings.properties").toPath(), text.getBytes());
    }

    private MainActivity launch() {
        // Each launch is a fresh activity, so the fetch, the rate count and the update check all
        // run again.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void gridShowsServedWallpapersStoresSettingsAndOpensViewerAndDownloaded() throws Exception {
        Waits.image(new File(folder.getRoot(), "a.png"), Color.RED);
        Waits.image(new File(folder.getRoot(), "b.jpg"), Color.BLUE);
        settings("bType=f\niType=g\ngiId=inter-1\nspnType=f\nAppOpenId=open-1\n");
        MainActivity activity = launch();
        RecyclerView grid = activity.findViewById(R.id.rv_album);
        Waits.until(() -> grid.getVisibility() == View.VISIBLE && grid.getChildCount() == 2);
        // Grid cells must be as tall as they are wide.
        assertEquals("square cells", grid.getChildAt(0).getWidth(), grid.getChildAt(0).getHeight());

        AppPrefs prefs = new AppPrefs(activity);
        assertEquals("f", prefs.getBType());
        assertEquals("inter-1", prefs.getGiId());
        assertEquals("f", prefs.getSpnType());
        assertEquals("open-1", prefs.getAppOpenId());
        // nType was not among the settings, so it reads back empty.
        assertEquals("", prefs.getNType());

        grid.getChildAt(1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The second cell reports position 1 together with the full list, whose entry 1 is baseUrl
        // plus b.jpg.
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals("main", viewer.getStringExtra("from"));
        ArrayList<?> array = (ArrayList<?>) viewer.getSerializableExtra("array");
        assertEquals(AppUtils.baseUrl + "b.jpg", ((models.ImageItem) array.get(1)).getFullUrl());

        activity.findViewById(R.id.iv_downloaded).performClick();
        assertEquals(DownloadedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsMessageUntilRetryAndEmptyOrFailedCatalogueShowsNoImages() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the activity show ll_noint; the original NetworkInfo
        // is kept so it can be restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_noint).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.findViewById(R.id.img_retry).performClick();
        // Retrying while online hides ll_noint at once; with no images served, tv_noImgFound
        // appears once the fetch returns.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_noint).getVisibility());
        View empty = activity.findViewById(R.id.tv_noImgFound);
        Waits.until(() -> empty.getVisibility() == View.VISIBLE);

        // With the server stopped the fetch fails: the empty text hides on retry, then shows again
        // for the failure.
        server.stop(0);
        activity.findViewById(R.id.img_retry).performClick();
        assertEquals(View.GONE, empty.getVisibility());
        Waits.until(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void updatePromptShowsOnlyForAnotherVersionAndNowOpensTheStore() throws Exception {
        // The test expects upd=1.0 to match this build's version name, so no dialog shows. The
        // later 2.0 differs and brings up the Update/Later dialog, whose Now button starts the
        // store intent and closes it.
        settings("upd=1.0\n");
        MainActivity current = launch();
        Waits.until(() -> current.findViewById(R.id.tv_noImgFound).getVisibility() == View.VISIBLE);
        assertNull(ShadowDialog.getLatestDialog());

        settings("upd=2.0\n");
        MainActivity old = launch();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update", ((TextView) dialog.findViewById(R.id.dial_title)).getText().toString());
        assertEquals("Later", ((TextView) dialog.findViewById(R.id.dial_dismiss)).getText().toString());
        dialog.findViewById(R.id.dial_now).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=com.app.cutebabywallpaper",
                store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateReminderIsDueOnTheSecondLaunchAndNoOptsOut() {
        // First launch: back leaves. Second launch: back shows the rate dialog and stays, and a
        // second back in the same launch leaves. After No, later launches never show the dialog.
        MainActivity first = launch();
        first.onBackPressed();
        assertTrue(first.isFinishing());

        MainActivity second = launch();
        second.onBackPressed();
        assertFalse(second.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        second.onBackPressed();
        assertTrue("once per launch", second.isFinishing());

        dialog.findViewById(R.id.dial_no).performClick();
        MainActivity third = launch();
        third.onBackPressed();
        assertTrue(third.isFinishing());
    }

    @Test
    public void rateRemindRestartsTheCountAndRateOpensTheStore() {
        // Remind restarts the count, so the launch right after is not due but the next one is;
        // Rate opens the store, and later launches are not prompted.
        launch();
        MainActivity second = launch();
        second.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dial_remind).performClick();
        MainActivity afterRemind = launch();
        afterRemind.onBackPressed();
        assertTrue(afterRemind.isFinishing());

        MainActivity due = launch();
        due.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dial_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.app.cutebabywallpaper",
                shadowOf(due).getNextStartedActivity().getDataString());
        MainActivity afterRate = launch();
        afterRate.onBackPressed();
        assertTrue(afterRate.isFinishing());
    }
}
