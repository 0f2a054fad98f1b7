/*
 * At startup, sets a custom font, starts Mobile Ads initialization without waiting for it, and
 * creates an AppOpenManager. That constructor registers the manager for activity callbacks and
 * process lifecycle events, which keeps it reachable without a field.
 */
package com.app.cutebabywallpaper.utils;

import android.annotation.SuppressLint;
import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.common.FontUtils;

public class MyApp extends Application {

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate() {
        FontUtils.setCustomFont(getApplicationContext(),"SERIF","fonts/Roboto-Light.ttf");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        new AppOpenManager(this);
    }
}
