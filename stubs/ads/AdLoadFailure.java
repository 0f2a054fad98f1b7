/* Stand-in for Google's Mobile Ads load error, plain name. */
package ads;

public class AdLoadFailure extends AdFailure {
}
