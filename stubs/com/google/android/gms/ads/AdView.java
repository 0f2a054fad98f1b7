/* Stand-in for Google's Mobile Ads banner view: an "Ad" box once loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

import ads.AdScreen;

/**
 * A TextView in this stub; Google's AdView is a ViewGroup that holds the banner.
 */
public class AdView extends TextView {
    private String unitId;
    private AdListener listener;
    private AdSize size;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void loadAd(AdRequest request) {
        AdScreen.load(unitId, () -> {
            AdScreen.box(this, size.height);
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(new LoadAdError()));
    }
}
