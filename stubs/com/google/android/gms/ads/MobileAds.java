/* Stand-in for Google's Mobile Ads entry point. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.AdScreen;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Unlike Google's SDK, nothing is initialized here, and the status lists no adapters.
        AdScreen.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
