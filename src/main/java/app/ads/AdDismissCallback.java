package app.ads;

import ads.AppOpenResultListener;

import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;

/** Once the splash's app-open ad is over, shown or not, the splash moves on (kind 1). */
public final class AdDismissCallback implements AppOpenResultListener {
    public final int kind;
    public final SplashActivity activity;

    public AdDismissCallback(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        activity.navigateNext();
    }
}
