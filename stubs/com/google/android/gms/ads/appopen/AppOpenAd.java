/* Stand-in for Google's Mobile Ads app-open ad: a full-screen "Ad" dialog. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import ads.AdScreen;

public class AppOpenAd {
    private FullScreenContentCallback callback;

    /** Loads an ad; the orientation is ignored. */
    public static void load(Context context, String unitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        AdScreen.load(unitId, () -> callback.onAdLoaded(new AppOpenAd()),
                () -> callback.onAdFailedToLoad(new LoadAdError()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // onAdFailedToShowFullScreenContent and onAdImpression are never called here, unlike
        // Google's SDK.
        AdScreen.show(activity, callback::onAdShowedFullScreenContent,
                callback::onAdDismissedFullScreenContent);
    }

    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
