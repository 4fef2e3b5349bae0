/*
 * Reacts to an app-open ad's full-screen lifecycle. After a dismissal or a failed show, it reports
 * the outcome to the GAppOpen's showCallback, drops the ad and clears the showing flag. It then
 * posts a reload through AppOpenRetryTask to run ten seconds later.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorvirio.clock.time.alarmclock.admodule.AdsResponse;
import com.lorvirio.clock.time.alarmclock.admodule.GAppOpen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final GAppOpen appOpen;
    public final Context context;
    public final AdsResponse adsResponse;

    public AppOpenFullScreenCallback(GAppOpen gAppOpen, Context context, AdsResponse adsResponse) {
        this.appOpen = gAppOpen;
        this.context = context;
        this.adsResponse = adsResponse;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Log.e("GAds2", "onAdDismissedFullScreenContent: ");
        GAppOpen gAppOpen = this.appOpen;
        // The listener runs before the ad is cleared, so it still sees appOpenAd set and
        // isShowingAd true; a null listener is skipped.
        AppOpenResultListener appOpenResultListener = gAppOpen.showCallback;
        if (appOpenResultListener != null) {
            appOpenResultListener.onResult(true);
        }
        gAppOpen.appOpenAd = null;
        gAppOpen.isShowingAd = false;
        // Posted on the main looper, so the reload runs on the main thread 10000 ms later
        // whichever thread delivered this callback; the task holds the context until then.
        new Handler(Looper.getMainLooper()).postDelayed(new AppOpenRetryTask(gAppOpen, this.context, this.adsResponse, 2), 10000);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("GAds2", "onAdFailedToShowFullScreenContent: ");
        GAppOpen gAppOpen = this.appOpen;
        AppOpenResultListener appOpenResultListener = gAppOpen.showCallback;
        if (appOpenResultListener != null) {
            appOpenResultListener.onResult(false);
        }
        gAppOpen.appOpenAd = null;
        gAppOpen.isShowingAd = false;
        // Same ten-second reload, tagged mode 1; the failed show is reported as false above.
        new Handler(Looper.getMainLooper()).postDelayed(new AppOpenRetryTask(gAppOpen, this.context, this.adsResponse, 1), 10000);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.e("GAds2", "onAdShowedFullScreenContent: ");
    }
}
