/* Stand-in for AndroidX's Fragment: the platform Fragment, which AppCompatActivity's fragment manager adds. */
package androidx.fragment.app;

/**
 * Extends the platform Fragment, which AndroidX's Fragment does not.
 */
public class Fragment extends android.app.Fragment {
}
