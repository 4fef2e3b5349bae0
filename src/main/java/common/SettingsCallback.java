package common;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;
import com.lorvirio.clock.time.alarmclock.admodule.AdsResponse;
import com.lorvirio.clock.time.alarmclock.helpers.Application;

import ads.AdManager;
import app.alarm.settings.SplashCountdown;
import app.util.AdState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One callback object for several start-up events. Built without arguments it keeps the
 * after-call native ad once loaded. Kind 2 (a SplashActivity) runs when the ad config is ready:
 * it loads the splash app-open ad and waits for it, or moves on when there is none to load.
 * Kind 1 hands a success result (the app-update info) to its Function1.
 */
public final class SettingsCallback implements NativeAd.OnNativeAdLoadedListener, OnSuccessListener<Object>, Function0<Object> {
    public final int kind;
    public final Object target;

    public SettingsCallback() {
        this(0, null);
    }

    public SettingsCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Log.e("GAds2", "preLoadNative loaded: nativeAfterCall");
        AdManager.nativeAds.put("nativeAfterCall", nativeAd);
        AdManager.appOpenAds.put("nativeAfterCall", false);
    }

    @Override
    public void onSuccess(Object result) {
        ((Function1) target).invoke(result);
    }

    @Override
    public Object invoke() {
        SplashActivity activity = (SplashActivity) target;
        AdsResponse config = AdState.adsConfig();
        Application app = (Application) activity.getApplication();
        if (config.getAdsStatus() && config.getGoogleAppOpenSplash().length() > 0 && AdState.canLoadAds(activity)
                && app.getAppOpenAd() != null) {
            app.getAppOpenAd().loadAd(activity, config.getGoogleAppOpenSplash());
            new SplashCountdown(activity).start();
        } else {
            activity.navigateNext();
        }
        return kotlin.Unit.INSTANCE;
    }
}
