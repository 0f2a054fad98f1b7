/* Stand-in for Google's Mobile Ads initialization status, plain name. */
package initialization;

public class InitStatus {
}
