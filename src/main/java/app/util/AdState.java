package app.util;

import ads.AdFinishedListener;
import ads.AdManager;
import ads.BannerAdListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.admodule.AdsResponse;

import kotlin.jvm.internal.Ref;

/**
 * Process-wide ad state in static fields: the cached ad config ("adsDataV1" in "MySharedPref"),
 * the flags that keep full-screen ads apart, and the banner and interstitial entry points.
 */
public abstract class AdState {

    /** Set by Application.onCreate to the "MySharedPref" file. */
    public static SharedPreferences sharedPreferences;
    /** Set once any ad was clicked; no further full-screen ad is offered. */
    public static boolean adClicked;
    public static boolean fullScreenAdShowing;
    public static boolean isDialogShown;
    /** Each skips the app-open ad on the next return to the foreground only. */
    public static boolean skipNextAppOpen;
    public static boolean skipAppOpenOnce;
    public static boolean appOpenDisabled;
    public static int interRequestCount;
    public static int clickCounter;

    /** The cached config, or the defaults while none has been stored. */
    public static AdsResponse adsConfig() {
        String json = sharedPreferences == null ? null : sharedPreferences.getString("adsDataV1", null);
        if (json == null) {
            return new AdsResponse();
        }
        return new Gson().fromJson(json, AdsResponse.class);
    }

    /** Ads are switched on in the config and a network with internet access is up. */
    public static boolean canLoadAds(Context context) {
        if (!adsConfig().getAdsStatus()) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Counts a click that could show a full-screen ad. Only every adsClick-th click (the first
     * included) may show one, and none once an ad was clicked or while one is showing.
     */
    public static boolean canShowAd(Activity activity) {
        if (adClicked || fullScreenAdShowing || activity.isFinishing()) {
            return false;
        }
        int every = Math.max(1, adsConfig().getAdsClick());
        return clickCounter++ % every == 0;
    }

    /** Loads a banner into the container; the view is kept under key for pauseAd/resumeAd. */
    public static void loadBanner(Activity activity, FrameLayout container, String key) {
        AdsResponse config = adsConfig();
        if (config.getGoogleBanner().length() == 0 || !canLoadAds(activity)) {
            container.removeAllViews();
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(config.getGoogleBanner());
        adView.setAdSize(AdSize.BANNER);
        Ref.BooleanRef firstResult = new Ref.BooleanRef();
        firstResult.element = true;
        adView.setAdListener(new BannerAdListener(firstResult, container, adView));
        AdManager.adViews.put(key, adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the preloaded interstitial, optionally after a short loading dialog; onDone hears
     * when it is closed. Without an ad to show, onDone is told at once.
     */
    public static void showInterstitial(Activity activity, boolean showLoadingDialog, AdFinishedListener onDone) {
        InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !adsConfig().getAdsStatus() || !canShowAd(activity)) {
            onDone.onAdFinished();
            return;
        }
        AdManager.adListener = onDone;
        if (!showLoadingDialog) {
            interstitialAd.show(activity);
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.ad_load_dialog);
        dialog.setCancelable(false);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dialog.dismiss();
            interstitialAd.show(activity);
        }, 1000);
    }
}
