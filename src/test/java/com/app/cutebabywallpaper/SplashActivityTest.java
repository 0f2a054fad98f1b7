/*
 * Robolectric tests of SplashActivity that seed AppPrefs before setup, read back what the activity
 * stored, and move the main looper's clock with wait to reach the delayed reveal of the Start
 * button. One test covers the default Google ad path, from preset and filled-in ids to a single
 * MainActivity launch. The other covers the Facebook ad path and back cancelling the reveal.
 */
package com.app.cutebabywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.cutebabywallpaper.ui.MainActivity;
import com.app.cutebabywallpaper.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.common.AppPrefs;
import fragments.FirstAdFragment;
import fragments.SecondAdFragment;

/** The splash screen, its ad fragment and its Start button. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());

    /**
     * Runs the main looper's tasks that fall due within that many seconds of simulated time, so
     * delayed posts fire without real waiting.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void seedsEmptyIdsShowsGoogleAdAndStartOpensMainOnceAfterThreeSeconds() {
        // Set before setup so the activity finds this id already present and must keep it.
        prefs.setGbId("mine");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Cute Baby Wallpaper", ((TextView) activity.findViewById(R.id.tv_headerText)).getText());
        assertEquals("mine", prefs.getGbId());
        assertEquals("f-banner", prefs.getFbId());
        assertEquals("g-interstitial", prefs.getGiId());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fl_adplaceholder) instanceof SecondAdFragment);

        View start = activity.findViewById(R.id.tv_start);
        // At two seconds Start is still hidden and at three it shows, so the reveal falls in
        // between.
        wait(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_adplaceholder).getVisibility());
        assertEquals(View.INVISIBLE, start.getVisibility());
        wait(1);
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        // A second tap must not launch again: only one started activity is queued.
        start.performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookAdOnTypeFAndBackCancelsTheTimer() {
        prefs.setSpnType("f");
        prefs.setFSpnId("f-splash");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fl_adplaceholder) instanceof FirstAdFragment);
        // Back comes before the reveal; four seconds later Start is still hidden, so the timer was
        // cancelled.
        activity.onBackPressed();
        wait(4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_adplaceholder).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_start).getVisibility());
    }
}
