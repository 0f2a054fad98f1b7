/* Stand-in for Google's Mobile Ads banner listener (obfuscated b3.b_2). */
package b3;

public abstract class b_2 {

    /** Loaded. */
    public void p() {
    }

    /** Failed to load. */
    public void n(k_2 error) {
    }
}
