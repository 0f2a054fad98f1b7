/* Stand-in for AndroidX's OnLifecycleEvent (obfuscated q_2): marks the method called on an event. */
package androidx.lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface q_2 {
    e_2.b_2 value();
}
