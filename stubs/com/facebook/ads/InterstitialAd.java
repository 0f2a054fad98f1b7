/* Stand-in for Audience Network's InterstitialAd. */
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import ads.AdScreen;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<InterstitialAdListener> config) {
        listener = config.listener;
        AdScreen.load(placementId, () -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, new AdError()));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the ad; the context must be an Activity. */
    public void show() {
        loaded = false;
        // onAdClicked and onLoggingImpression are never called here, unlike Audience Network.
        AdScreen.show((Activity) context, () -> listener.onInterstitialDisplayed(this),
                () -> listener.onInterstitialDismissed(this));
    }
}
