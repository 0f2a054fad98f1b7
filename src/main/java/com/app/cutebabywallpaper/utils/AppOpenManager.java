package com.app.cutebabywallpaper.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import b3.e_2;
import b3.j_2;
import b3.k_2;

import d3.a_2;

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
     * Static, so it is shared by all instances. It is set in e() and cleared in b().
     */
    private static boolean isShowingAd = false;  // Flag to check whether an ad is being shown or not
    private a_2.a_3 loadCallback;
    private final MyApp myApp;
    private Activity currentActivity;
    private a_2 appOpenAd = null;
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
    private e_2 createAdRequest() {
        return new e_2.a_2().c();
    }

    /** Checks whether the ad was loaded less than the given number of hours ago */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: loaded 3 h ago gives 10,800,000 ms, which is below 4 × 3,600,000 = 14,400,000,
        // so the result is true.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void loadAd() {
        // Do not load an ad if there is an unused ad
        if (isAdAvailable()) { return; }
        // loadTime and appOpenAd change only when a load succeeds. A failure leaves them as they
        // were.
        loadCallback = new a_2.a_3() {

            @Override
            public void b(a_2 ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                super.b(ad);
            }
            @Override
            public void a(k_2 e) {
                super.a(e);
            }
        };
        e_2 request = createAdRequest();
        a_2.a(myApp, prefs.getAppOpenId(), request, 1, loadCallback);

    }

    public boolean isAdAvailable() {
        // An ad older than 4 hours counts as unavailable but is not cleared. The next successful
        // load replaces it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4L);
    }

    public void showAdIfAvailable() {
        // Only show an ad if none is being shown and one is available
        if (!isShowingAd && isAdAvailable()) {
            j_2 fullScreenContentCallback =
                    new j_2() {
                        @Override
                        public void b() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            // Requests the next ad right away so a later foreground event can show
                            // it.
                            loadAd();
                        }

                        @Override
                        public void c(b3.a_2 adError) {}

                        @Override
                        public void e() {
                            // the ad is now on screen
                            isShowingAd = true;
                        }
                    };
            // show the ad on the current activity
            appOpenAd.b(fullScreenContentCallback);
            appOpenAd.c(currentActivity);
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
