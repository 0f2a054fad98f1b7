/*
 * Stand-in for AndroidX's ProcessLifecycleOwner (obfuscated r_2): e.b_2 reports its starts and
 * stops, and ON_START goes to the observers when an activity starts while none was started.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

public class r_2 {
    private static final r_2 instance = new r_2();
    private final e_2 lifecycle = new e_2();
    private Application application;
    private int started;
    private int observersAtLastStart;

    public static r_2 k() {
        return instance;
    }

    public e_2 a() {
        return lifecycle;
    }

    public void c(Activity activity, boolean start) {
        // A new Application in the same process (as under Robolectric) starts the count afresh and
        // keeps only the observers added since the old one's last start.
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            started = 0;
            lifecycle.observers.subList(0, observersAtLastStart).clear();
        }
        observersAtLastStart = lifecycle.observers.size();
        started += start ? 1 : -1;
        if (start && started == 1) {
            lifecycle.dispatch(e_2.b_2.ON_START);
        }
    }
}
