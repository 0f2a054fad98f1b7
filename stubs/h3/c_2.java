/* Stand-in for Google's Mobile Ads initialization listener (obfuscated h3.c_2). */
package h3;

public interface c_2 {
    void a(b_2 status);
}
