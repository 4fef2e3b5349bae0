/*
 * Full-screen callback attached to a preloaded interstitial kept in AdManager.interstitialAd. When
 * the ad closes or fails to show, it notifies the shared AdManager listener if one is set, clears
 * the stored ad and resets AdState.fullScreenAdShowing. On a normal close it also starts loading
 * the next ad with the same context and response, so that another ad can be ready for the next
 * show.
 */
package ads;

import app.util.AdState;

import android.content.Context;
import android.util.Log;

import com.lorvirio.clock.time.alarmclock.admodule.AdsResponse;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.internal.Intrinsics;

// Follows the app's own interstitial while it is on screen (mode 0, the one mode built here).
public final class InterstitialCallback extends FullScreenContentCallback {

    /**
     * Set to 0 by the one constructor; only case 0 is handled.
     */
    public final int mode;
    /**
     * Both are stored as Object and cast back to Context and AdsResponse when the next ad is
     * loaded on dismissal.
     */
    public final Object context;
    public final Object adsResponse;

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("GAds2", "Interstitial onAdFailedToShowFullScreenContent: ");
                AdFinishedListener adListener = AdManager.adListener;
                if (adListener != null) {
                    adListener.onAdFinished();
                }
                // Unlike dismissal, a failed show starts no new load, so AdManager.interstitialAd
                // stays null until some other call loads one.
                AdManager.interstitialAd = null;
                AdState.fullScreenAdShowing = false;
                return;
        }
    }

    public InterstitialCallback(Context context, AdsResponse interstitialAdsResponse) {
        this.mode = 0;
        this.context = context;
        this.adsResponse = interstitialAdsResponse;
    }

    @Override
    public void onAdClicked() {

        super.onAdClicked();
        switch (mode) {
            case 0:
                AdState.adClicked = true;
                break;
        }
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                super.onAdDismissedFullScreenContent();
                Log.e("GAds2", "Interstitial onAdDismissedFullScreenContent: ");
                AdFinishedListener adListener = AdManager.adListener;
                if (adListener != null) {
                    adListener.onAdFinished();
                }
                // The used ad is cleared before the reload rather than after it, so a new ad
                // stored by loadInterstitial is not wiped by this assignment.
                AdManager.interstitialAd = null;
                AdManager.loadInterstitial((Context) context, (AdsResponse) adsResponse);
                AdState.fullScreenAdShowing = false;
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
                super.onAdShowedFullScreenContent();
                AdState.fullScreenAdShowing = true;
                return;
        }
    }
}
