/*
 * Receives the result of an app-open ad load for a GAppOpen. On success it stores the ad with its
 * load time and attaches the full-screen callback. On failure it clears the loading flag and
 * retries a minute later on the main thread.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorvirio.clock.time.alarmclock.admodule.AdsResponse;
import com.lorvirio.clock.time.alarmclock.admodule.GAppOpen;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final GAppOpen appOpen;
    public final Context context;
    public final AdsResponse adsResponse;

    public AppOpenLoadCallback(GAppOpen gAppOpen, Context context, AdsResponse adsResponse) {
        this.appOpen = gAppOpen;
        this.context = context;
        this.adsResponse = adsResponse;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        super.onAdFailedToLoad(loadAdError);
        Log.e("GAds2", "onAdFailedToLoad: " + loadAdError.getMessage());
        GAppOpen gAppOpen = this.appOpen;
        // Cleared before the retry is scheduled, so the GAppOpen is not marked as loading during
        // the 60000 ms wait.
        gAppOpen.isLoadingAd = false;
        new Handler(Looper.getMainLooper()).postDelayed(new AppOpenRetryTask(gAppOpen, this.context, this.adsResponse, 0), 60000);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "ad");
        Log.e("GAds2", "AppOpen onAdLoaded: ");
        GAppOpen gAppOpen = this.appOpen;
        gAppOpen.appOpenAd = appOpenAd;
        gAppOpen.isLoadingAd = false;
        // Wall-clock milliseconds since the epoch at the moment the ad arrived.
        gAppOpen.loadTimeMillis = new Date().getTime();
        AppOpenAd appOpenAd2 = gAppOpen.appOpenAd;
        if (appOpenAd2 != null) {
            // Attaching the callback here gives every stored ad the handlers that clear it and
            // schedule the next load once it is dismissed or fails to show.
            appOpenAd2.setFullScreenContentCallback(new AppOpenFullScreenCallback(gAppOpen, this.context, this.adsResponse));
        }
    }
}
