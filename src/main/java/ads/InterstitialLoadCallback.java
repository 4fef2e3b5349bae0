/*
 * Handles the result of an interstitial load in one of two ways, chosen by mode. In mode 0 the
 * load is a preload: the ad is stored in AdManager.interstitialAd with an InterstitialCallback
 * attached, and the loading flag is cleared on both success and failure. Any other mode shows the
 * ad at once on the Activity and leaves closing the dialog to a DialogDismissCallback. On failure
 * it closes the dialog itself and notifies the shared listener.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.lorvirio.clock.time.alarmclock.admodule.AdsResponse;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

// Mode 0 preloads an interstitial and keeps it; any other mode shows it right away over a loading dialog.
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Context context;

    /**
     * Holds an AdsResponse in mode 0 and a Dialog in any other mode. The casts below rely on the
     * caller passing the matching type; a mismatch throws ClassCastException.
     */
    public final Object responseOrDialog;

    public final int mode;

    public InterstitialLoadCallback(int mode, Context context, Object responseOrDialog) {
        this.mode = mode;
        this.context = context;
        this.responseOrDialog = responseOrDialog;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "error");
                super.onAdFailedToLoad(loadAdError);
                Log.e("GAds2", "interstitial onAdFailedToLoad: " + loadAdError.getMessage());
                // The flag is reset on failure as well as on success, so it never stays set after
                // a load attempt has ended.
                AdManager.isInterstitialLoading = false;
                AdManager.interstitialAd = null;
                return;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "error");
                super.onAdFailedToLoad(loadAdError);
                Log.e("GAds2", "interstitial onAdFailedToLoad: " + loadAdError.getMessage());
                ((Dialog) responseOrDialog).dismiss();
                AdFinishedListener adListener = AdManager.adListener;
                if (adListener != null) {
                    adListener.onAdFinished();
                }
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                super.onAdLoaded(interstitialAd);
                Log.e("GAds2", "onAdLoaded: Interstitial");
                AdManager.isInterstitialLoading = false;
                AdManager.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new InterstitialCallback(context, (AdsResponse) responseOrDialog));
                return;
            default:
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                super.onAdLoaded(interstitialAd);
                interstitialAd.setFullScreenContentCallback(new DialogDismissCallback((Dialog) responseOrDialog));
                // Here context must be an Activity for show to work. The dialog stays open until
                // DialogDismissCallback closes it.
                interstitialAd.show((Activity) context);
        }
    }
}
