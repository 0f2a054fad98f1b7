/*
 * Robolectric tests for the ad placements, driven entirely by AppPrefs values written before each
 * screen is built. banners inspects DownloadedActivity's banner container. viewer and share open
 * FullScreenViewActivity on a local file and tap share to trigger an interstitial. adsShowing
 * counts dialogs whose content is one "Ad" TextView, which the tests take as a shown full-screen
 * ad. Each test sets type and id prefs, builds the activity, then idles the main looper so queued
 * ad callbacks run before it asserts.
 */
package com.app.cutebabywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cutebabywallpaper.ui.DownloadedActivity;
import com.app.cutebabywallpaper.ui.FullScreenViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.common.AppPrefs;
import models.ImageItem;

/** Banners, the viewer's interstitials and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Values written here are read by the activities, which use the same application's AppPrefs
     * when they are built.
     */
    private final AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());

    private static void idle() {
        // Runs everything queued on the main looper, so ad callbacks posted there have fired
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views the banner container holds once the loads have answered. */
    private LinearLayout banners() {
        // A fresh activity on each call, so the prefs set just before decide which banner appears.
        DownloadedActivity activity = Robolectric.buildActivity(DownloadedActivity.class).setup().get();
        idle();
        return activity.findViewById(R.id.banner_container);
    }

    private static boolean showsAd(ViewGroup container, int index) {
        // Treats the child at index as a TextView and is true only when its text is exactly "Ad".
        return ((TextView) container.getChildAt(index)).getText().toString().equals("Ad");
    }

    /** Number of full-screen "Ad" dialogs showing. */
    private static int adsShowing() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewGroup content = dialog.findViewById(android.R.id.content);
            // Dismissed dialogs stay in getShownDialogs, hence the isShowing check.
            if (dialog.isShowing() && content.getChildAt(0) instanceof TextView
                    && ((TextView) content.getChildAt(0)).getText().toString().equals("Ad")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void bannerTypeChoosesTheNetworkAndGoogleFallsBackToFacebook() {
        prefs.setBType("f");
        prefs.setFbId("fb");
        LinearLayout facebook = banners();
        assertTrue(facebook.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(showsAd(facebook, 0));

        prefs.setBType("g");
        prefs.setGbId("gb");
        LinearLayout google = banners();
        // Google type with an id gives exactly one child, the Google banner showing "Ad".
        assertEquals(1, google.getChildCount());
        assertTrue(google.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(showsAd(google, 0));

        // With an empty Google id the container ends with two children: first a view not showing
        // "Ad", then a Facebook banner that did load.
        prefs.setGbId("");
        LinearLayout fallback = banners();
        assertEquals(2, fallback.getChildCount());
        assertFalse(showsAd(fallback, 0));
        assertTrue(fallback.getChildAt(1) instanceof com.facebook.ads.AdView);
        assertTrue(showsAd(fallback, 1));
    }

    private FullScreenViewActivity viewer() throws Exception {
        // The viewer is given one local PNG through a file URL and is opened as from=dwn.
        File image = Waits.image(new File(ViewerTest.downloads(), "20261215100000.png"), Color.RED);
        ImageItem item = new ImageItem();
        item.setFullUrl("file://" + image.getPath());
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenViewActivity.class)
                .putExtra("array", images).putExtra("from", "dwn");
        FullScreenViewActivity activity = Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void share(FullScreenViewActivity activity) {
        activity.findViewById(R.id.fab_share).performClick();
        // Advancing one second of looper time lets posts delayed after the click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void googleInterstitialShowsOnceLoadedAndIsDroppedWhenDismissed() throws Exception {
        prefs.setIType("g");
        prefs.setGiId("gi");
        FullScreenViewActivity activity = viewer();
        share(activity);
        // The first share shows the loaded Google interstitial; after it is dismissed, a second
        // share shows none within this test.
        assertEquals(1, adsShowing());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        share(activity);
        assertEquals(0, adsShowing());
    }

    @Test
    public void facebookInterstitialShowsOnlyWhenLoaded() throws Exception {
        prefs.setIType("f");
        prefs.setFiId("fi");
        share(viewer());
        assertEquals(1, adsShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // With an empty Facebook id no ad loads, so share shows nothing.
        prefs.setFiId("");
        share(viewer());
        assertEquals(0, adsShowing());
    }

    @Test
    public void appOpenAdLoadsAtFirstForegroundShowsOnALaterOneAndLoadsAgainAfterClosing() {
        prefs.setAppOpenId("open");
        ActivityController<DownloadedActivity> controller = Robolectric.buildActivity(DownloadedActivity.class).setup();
        idle();
        // No ad at the first start; one ad on the next return to the foreground; never a second
        // while one is up; and a new one after the first is dismissed.
        assertEquals(0, adsShowing());

        controller.pause().stop().restart();
        idle();
        assertEquals(1, adsShowing());
        controller.stop().restart();
        idle();
        assertEquals("never two at once", 1, adsShowing());

        ShadowDialog.getLatestDialog().dismiss();
        idle();
        controller.stop().restart();
        idle();
        assertEquals(1, adsShowing());
        ShadowDialog.getLatestDialog().dismiss();
    }
}
