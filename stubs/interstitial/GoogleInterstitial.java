/* Stand-in for Google's Mobile Ads interstitial, plain name. */
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdLoadFailure;
import ads.AdLoadRequest;
import ads.AdScreen;
import ads.FullScreenCallback;

public class GoogleInterstitial {
    private FullScreenCallback callback;

    public static void load(Context context, String unitId, AdLoadRequest request,
                            InterstitialLoadCallback callback) {
        AdScreen.load(unitId, () -> callback.onAdLoaded(new GoogleInterstitial()),
                () -> callback.onAdFailedToLoad(new AdLoadFailure()));
    }

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AdScreen.show(activity, callback::onAdShown, callback::onAdDismissed);
    }
}
