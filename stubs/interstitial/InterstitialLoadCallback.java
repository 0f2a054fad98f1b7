/* Stand-in for Google's Mobile Ads interstitial load callback, plain name. */
package interstitial;

import ads.AdLoadFailure;

public interface InterstitialLoadCallback {
    void onAdLoaded(GoogleInterstitial ad);

    void onAdFailedToLoad(AdLoadFailure error);
}
