/* Stand-in for Google's Mobile Ads interstitial. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import ads.AdScreen;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String unitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        AdScreen.load(unitId, () -> callback.onAdLoaded(new InterstitialAd()),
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
}
