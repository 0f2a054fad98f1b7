package com.app.cutebabywallpaper.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.common.AppPrefs;

/**
 * AppOpenManager loads and shows a full screen app open ad
 * <p>
 * This listens for the application coming to the foreground
 * <p>
 * Upon entering foreground, it will show an Ad (if already loaded)
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared by all instances. It is set in onAdShowedFullScreenContent() and cleared in
     * onAdDismissedFullScreenContent().
     */
    private static boolean isShowingAd = false;  // Flag to check whether an ad is being shown or not
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final MyApp myApp;
    private Activity currentActivity;
    private AppOpenAd appOpenAd = null;
    private long  loadTime = 0;
    AppPrefs prefs;

    /**
     * Registering activity callbacks keeps currentActivity pointing at the last started or resumed
     * activity.
     */
    public AppOpenManager(MyApp myApp) {
        this.myApp = myApp;
        this.myApp.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        prefs = new AppPrefs(myApp);
    }

    /** Builds a new ad request */
    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Checks whether the ad was loaded less than the given number of hours ago */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: loaded 3 h ago gives 10,800,000 ms, which is below 4 × 3,600,000 = 14,400,000,
        // so the result is true.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = DateUtils.HOUR_IN_MILLIS;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void loadAd() {
        // Do not load an ad if there is an unused ad
        if (isAdAvailable()) { return; }
        // loadTime and appOpenAd change only when a load succeeds. A failure leaves them as they
        // were.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                super.onAdLoaded(ad);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError e) {
                super.onAdFailedToLoad(e);
            }
        };
        AdRequest request = createAdRequest();
        AppOpenAd.load(myApp, prefs.getAppOpenId(), request, 1, loadCallback);

    }

    public boolean isAdAvailable() {
        // An ad older than 4 hours counts as unavailable but is not cleared. The next successful
        // load replaces it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4L);
    }

    public void showAdIfAvailable() {
        // Only show an ad if none is being shown and one is available
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            // Requests the next ad right away so a later foreground event can show
                            // it.
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {}

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // the ad is now on screen
                            isShowingAd = true;
                        }
                    };
            // show the ad on the current activity
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            // While an ad is on screen, appOpenAd is still set and fresh, so this loadAd returns
            // early.
            loadAd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on every activity destroy. The next start or resume sets it again.
        currentActivity = null;
    }
}
