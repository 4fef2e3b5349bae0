/*
 * Manages a single app-open ad: it loads the ad, checks whether the ad is still fresh, and shows
 * it when the app returns to the foreground. As activity lifecycle callbacks it records the latest
 * started activity in currentActivity, and as a lifecycle observer its onStart asks showAd to
 * display the ad there. isLoadingAd and isShowingAd block overlapping loads and shows; this class
 * only ever sets them to true. loadAd gives AppOpenLoadCallback this instance, the context and the
 * cached ads config.
 */
package com.lorvirio.clock.time.alarmclock.admodule;


import ads.AppOpenLoadCallback;
import ads.AppOpenResultListener;


import app.util.AdState;

import app.callback.AppOpenResultHandler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.lorvirio.clock.time.alarmclock.activity.AlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.ShowAfterCallActivity;
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class GAppOpen implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public AppOpenResultListener showCallback;
    public AppOpenAd appOpenAd = null;
    /**
     * Timestamp in epoch milliseconds that isAdAvailable compares against the current time.
     */
    public long loadTimeMillis;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public Activity currentActivity = null;

    /**
     * Returns true only when an ad object exists and is under four hours old. 14,400,000 ms is 4 ×
     * 60 × 60 × 1000, so an ad loaded at time T is fresh at T + 14,399,999 ms and stale at T +
     * 14,400,000.
     */
    public final boolean isAdAvailable() {
        if (appOpenAd == null) {
            return false;
        }
        long currentTimeMillis = new Date().getTime();
        // A loaded ad is treated as usable for four hours
        boolean isFresh = currentTimeMillis - this.loadTimeMillis < 14400000;
        return isFresh;
    }

    public final void loadAd(Context context, String adId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");

        Log.e("GAds2", "loadAppOpenAd: ");

        // Prevents a second request while one is in flight, or while a fresh ad is already held.
        if (isLoadingAd || isAdAvailable()) {
            Log.e("GAds2", "loadAppOpenAd isLoadingAd: " + isLoadingAd + " isAdAvailable: " + isAdAvailable());
            return;
        }
        // An empty id returns before isLoadingAd is set, so a later call with a real id can still
        // load.
        if (adId.length() == 0) {
            return;
        }
        isLoadingAd = true;
        Log.e("GAds2", "loadAppOpenAd isLoadingAd: true");
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");

        // The ads config cached under "adsDataV1" is parsed with Gson, or replaced by a default
        // AdsResponse when the key is absent; malformed JSON makes Gson throw.
        String cachedJson = AdState.sharedPreferences.getString("adsDataV1", null);
        AdsResponse adsResponse;
        if (cachedJson == null) {
            adsResponse = new AdsResponse();
        } else {
            Object fromJson = new Gson().fromJson(cachedJson, AdsResponse.class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
            adsResponse = (AdsResponse) fromJson;
        }

        AppOpenAd.load(context, adId, adRequest, new AppOpenLoadCallback(this, context, adsResponse));
    }

    public final void showAd(AppOpenResultListener appOpenResultListener) {
        Log.e("GAds2", "showAppOpenAd: ");
        // The callback is stored before the checks, so a rejected request reports false to this
        // same listener at once.
        showCallback = appOpenResultListener;

        // Rejects the request both when an ad is already on screen and when no fresh ad exists.
        if (isShowingAd || !isAdAvailable()) {
            Log.e("GAds2", "The app open ad is already showing.");
            AppOpenResultListener currentCallback = showCallback;
            if (currentCallback != null) {
                currentCallback.onResult(false);
                return;
            }
            return;
        }
        // Set before show so that another showAd call during the display is rejected.
        isShowingAd = true;
        Activity activity = currentActivity;
        if (activity != null) {
            Log.e("GAds2", "showAppOpenAd: " + activity.getClass().getSimpleName());
            AppOpenAd appOpenAd = this.appOpenAd;
            if (appOpenAd != null) {
                appOpenAd.show(activity);
            }
        }
    }

    public void onStart(LifecycleOwner owner) {
        Log.e("GAds2", "onStart: ");
        Activity activity = currentActivity;
        // Shows only when a current activity exists, it is not the splash, alarm or after-call
        // screen, and none of the three AdState flags is set.
        if (activity != null && !(activity instanceof SplashActivity) && !(activity instanceof AlarmActivity) && !(activity instanceof ShowAfterCallActivity) && !AdState.skipAppOpenOnce && !AdState.skipNextAppOpen && !AdState.appOpenDisabled) {
            try {
                // Blocks the calling thread for 100 ms before showing the ad.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Log.e("GAds2", "onStart: " + e.getMessage());
            }
            showAd(new AppOpenResultHandler(1));
            return;
        }
        // Both skip flags are cleared here, so each one suppresses only a single foreground event;
        // in the show path they are already false.
        AdState.skipNextAppOpen = false;
        AdState.skipAppOpenOnce = false;
        Log.e("GAds2", "onStart: return");
    }

    public void onStop(LifecycleOwner owner) {
        Log.e("GAds2", "onStop: ");
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    /**
     * Keeps the most recently started activity as the host for showAd; the other callbacks here
     * never clear it.
     */
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.e("GAds2", "onActivityStarted: " + activity.getClass().getSimpleName());
        currentActivity = activity;
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
