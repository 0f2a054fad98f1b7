/* Stand-in for AndroidX's Lifecycle (obfuscated e_2): calls observers' methods marked for an event. */
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public enum b_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    final List<h_2> observers = new ArrayList<>();

    /** Adds an observer. */
    public void a(h_2 observer) {
        observers.add(observer);
    }

    void dispatch(b_2 event) {
        for (h_2 observer : new ArrayList<>(observers)) {
            for (Method method : observer.getClass().getMethods()) {
                q_2 mark = method.getAnnotation(q_2.class);
                if (mark != null && mark.value() == event) {
                    try {
                        method.invoke(observer);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
