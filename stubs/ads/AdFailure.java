/* Stand-in for Google's Mobile Ads error, plain name. */
package ads;

public class AdFailure {
}
