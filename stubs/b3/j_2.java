/* Stand-in for Google's Mobile Ads full-screen content callback (obfuscated b3.j_2). */
package b3;

public abstract class j_2 {

    /** Shown. */
    public void e() {
    }

    /** Failed to show. */
    public void c(a_2 error) {
    }

    /** Dismissed. */
    public void b() {
    }
}
