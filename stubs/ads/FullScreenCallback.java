/* Stand-in for Google's Mobile Ads full-screen content callback, plain name. */
package ads;

public interface FullScreenCallback {
    void onAdShown();

    void onAdFailedToShow(AdFailure error);

    void onAdDismissed();
}
