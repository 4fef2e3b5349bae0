package app.alarm.settings;

import app.util.AdState;

import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;
import com.lorvirio.clock.time.alarmclock.admodule.AdsResponse;
import com.lorvirio.clock.time.alarmclock.admodule.GAppOpen;
import com.lorvirio.clock.time.alarmclock.helpers.Application;

/**
 * Runs on the main thread once ads initialisation has started: starts loading the splash app-open
 * ad when ads may load.
 */
public final class AdsSetupBlock {
    public final SplashActivity activity;

    public AdsSetupBlock(SplashActivity activity) {
        this.activity = activity;
    }

    public final void invoke() {
        AdsResponse config = AdState.adsConfig();
        GAppOpen appOpen = ((Application) activity.getApplication()).getAppOpenAd();
        if (appOpen != null && AdState.canLoadAds(activity)) {
            appOpen.loadAd(activity, config.getGoogleAppOpenSplash());
        }
    }
}
