/* Stand-in for Google's Mobile Ads error (obfuscated b3.a_2). */
package b3;

public class a_2 {
}
