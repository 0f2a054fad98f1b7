/* Stand-in for Audience Network's AdListener. */
package com.facebook.ads;

public interface AdListener {
    /**
     * Defaults in this stub; Audience Network's listener leaves these, with onAdClicked and
     * onLoggingImpression, to the implementer.
     */
    default void onError(Ad ad, AdError error) {
    }

    default void onAdLoaded(Ad ad) {
    }
}
