/*
 * Full-screen callback for an interstitial shown over a loading dialog. The dialog stays up until
 * the ad is dismissed or fails to show; then it is closed and the shared AdManager listener, if
 * one is set, is told the ad flow has finished. AdState.fullScreenAdShowing tracks whether the ad
 * is on screen, and a click sets AdState.adClicked.
 */
package ads;

import app.util.AdState;

import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissCallback extends FullScreenContentCallback {

    public final Dialog dialog;

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdState.adClicked = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Log.e("GAds2", "Interstitial onAdDismissedFullScreenContent: ");
        // Both dismissal and failure close the dialog before notifying the listener, so the
        // listener runs after the dialog has been told to go.
        dialog.dismiss();
        AdFinishedListener adListener = AdManager.adListener;
        if (adListener != null) {
            adListener.onAdFinished();
        }
        AdState.fullScreenAdShowing = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("GAds2", "Interstitial onAdFailedToShowFullScreenContent: ");
        dialog.dismiss();
        AdFinishedListener adListener = AdManager.adListener;
        if (adListener != null) {
            adListener.onAdFinished();
        }
        AdState.fullScreenAdShowing = false;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdState.fullScreenAdShowing = true;
    }

    public DialogDismissCallback(Dialog dialog) {
        this.dialog = dialog;
    }
}
