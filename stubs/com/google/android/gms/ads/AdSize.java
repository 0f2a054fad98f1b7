/* Stand-in for Google's Mobile Ads banner size. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /**
     * Always 50 in this stub; Google's adaptive banner sizes pick a height to suit the device.
     */
    int height = 50;

    /** Adaptive banner size for widthDp: the full width, 50dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }
}
