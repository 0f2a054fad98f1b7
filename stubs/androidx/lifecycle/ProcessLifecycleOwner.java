/*
 * Stand-in for AndroidX's ProcessLifecycleOwner (lifecycle-process, not served here; the real
 * lifecycle-common gives Lifecycle and the observer types): AppCompatActivity reports its starts
 * and stops, and ON_START goes to the observers when an activity starts while none was started.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private Application application;
    private int started;
    private int observersAtLastStart;

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void activityStarted(Activity activity, boolean start) {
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
            // Only ON_START is ever dispatched; AndroidX also sends ON_CREATE, ON_RESUME, ON_PAUSE
            // and ON_STOP.
            lifecycle.dispatch(Lifecycle.Event.ON_START);
        }
    }

    /** Calls observers' methods marked for an event. */
    private class ProcessLifecycle extends Lifecycle {
        final List<LifecycleObserver> observers = new ArrayList<>();

        @Override
        public void addObserver(LifecycleObserver observer) {
            // No catch-up events here, whereas AndroidX brings a new observer to the current state
            // at once.
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return started > 0 ? State.STARTED : State.CREATED;
        }

        void dispatch(Event event) {
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                for (Method method : observer.getClass().getMethods()) {
                    OnLifecycleEvent mark = method.getAnnotation(OnLifecycleEvent.class);
                    if (mark != null && mark.value() == event) {
                        try {
                            // Called with no arguments, so marked methods taking the owner, which
                            // AndroidX supports, fail here.
                            method.invoke(observer);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
    }
}
