/* Stand-in for Audience Network's banner AdView: an "Ad" box once loaded. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

import ads.AdScreen;

/**
 * A TextView in this stub; Audience Network's AdView is a layout that holds the banner.
 */
public class AdView extends TextView implements Ad {
    private final String placementId;
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
    }

    public LoadConfig<AdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd() {
        loadAd(buildLoadAdConfig().withAdListener(new AdListener() { }));
    }

    public void loadAd(LoadConfig<AdListener> config) {
        AdScreen.load(placementId, () -> {
            AdScreen.box(this, size.height);
            config.listener.onAdLoaded(this);
        }, () -> config.listener.onError(this, new AdError()));
    }
}
