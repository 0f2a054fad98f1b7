/* Stand-in for Google's Mobile Ads initialization status (obfuscated h3.b_2). */
package h3;

public class b_2 {
}
