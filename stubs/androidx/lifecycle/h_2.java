/* Stand-in for AndroidX's LifecycleObserver (obfuscated h_2): a marker for observers. */
package androidx.lifecycle;

public interface h_2 {
}
