/* Stand-in for Google's Mobile Ads request (obfuscated b3.e_2), built by a_2.c(). */
package b3;

public class e_2 {

    public static class a_2 {
        public e_2 c() {
            return new e_2();
        }
    }
}
