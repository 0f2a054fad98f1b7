/* Stand-in for Google's Mobile Ads load error (obfuscated b3.k_2). */
package b3;

public class k_2 extends a_2 {
}
