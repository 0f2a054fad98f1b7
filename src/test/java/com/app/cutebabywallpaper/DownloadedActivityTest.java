/*
 * Robolectric tests for DownloadedActivity, which lists image files from the folder
 * ViewerTest.downloads returns. The first test writes three images with different extensions plus
 * a text file. It checks that only the images are listed, in descending file-name order, and that
 * a tap sends the whole list to the viewer with from=dwn. The second test covers the empty state,
 * the retry button and the cases in which onResume scans again.
 */
package com.app.cutebabywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;

import com.app.cutebabywallpaper.ui.DownloadedActivity;
import com.app.cutebabywallpaper.ui.FullScreenViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;

import app.common.AppPrefs;
import models.ImageItem;

/** The screen of downloaded images. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedActivityTest {

    @Test
    public void listsImagesNewestFirstAndTapOpensTheViewer() throws Exception {
        File folder = ViewerTest.downloads();
        Waits.image(new File(folder, "20261215100000.jpg"), Color.RED);
        Waits.image(new File(folder, "20261215100002.png"), Color.GREEN);
        Waits.image(new File(folder, "20261215100001.jpeg"), Color.BLUE);
        // A non-image file must not be counted, hence 3 rather than 4.
        new File(folder, "notes.txt").createNewFile();
        DownloadedActivity activity = Robolectric.buildActivity(DownloadedActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.rv_album);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_noImgFound).getVisibility());

        // Tapping the first cell; the array extra then lists file URLs in descending name order,
        // whatever order the files were written in.
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("dwn", intent.getStringExtra("from"));
        ArrayList<?> images = (ArrayList<?>) intent.getSerializableExtra("array");
        String[] names = {"20261215100002.png", "20261215100001.jpeg", "20261215100000.jpg"};
        for (int i = 0; i < names.length; i++) {
            assertEquals("file://" + new File(folder, names[i]).getAbsolutePath(),
                    ((ImageItem) images.get(i)).getFullUrl());
        }

        activity.onBackPressed();
        // A back press on this screen finishes it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTextUntilRetryAndRescanOnResumeOnlyAfterADelete() throws Exception {
        ActivityController<DownloadedActivity> controller = Robolectric.buildActivity(DownloadedActivity.class).setup();
        DownloadedActivity activity = controller.get();
        GridView grid = activity.findViewById(R.id.rv_album);
        // With no files yet, the empty text shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_noImgFound).getVisibility());

        Waits.image(new File(ViewerTest.downloads(), "20261215100000.jpg"), Color.RED);
        // Retry rescans and picks up the file written after the activity was created.
        activity.findViewById(R.id.img_retry).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_noImgFound).getVisibility());
        assertEquals(1, grid.getAdapter().getCount());

        Waits.image(new File(ViewerTest.downloads(), "20261215100001.jpg"), Color.RED);
        // A plain pause and resume does not rescan, so the second file stays unlisted.
        controller.pause().resume();
        assertEquals(1, grid.getAdapter().getCount());

        AppPrefs prefs = new AppPrefs(activity);
        // Setting refresh makes the next resume rescan and clear the flag, so it applies once.
        prefs.setRefresh(true);
        controller.pause().resume();
        assertEquals(2, grid.getAdapter().getCount());
        assertFalse(prefs.isRefresh());
    }
}
