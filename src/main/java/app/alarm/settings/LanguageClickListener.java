/*
 * Handles language-screen clicks and gates the interstitial on ad config and AdState. The
 * LanguageAdCallback built with 0 is either stored as the ad listener while a blocking loading
 * dialog shows, or run at once through proceed().
 */
package app.alarm.settings;

import ads.AdManager;
import ads.InterstitialLoadCallback;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import app.util.AdState;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.activity.LanguageActivity;
import com.lorvirio.clock.time.alarmclock.admodule.AdsResponse;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the language screen; `kind` picks the action, 0 for back and anything
 * else for the interstitial path.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final int kind;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int kind) {
        this.kind = kind;
        this.activity = languageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        switch (this.kind) {
            case 0:
                languageActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                LanguageAdCallback callback = new LanguageAdCallback(0, languageActivity);
                Intrinsics.checkNotNullParameter(languageActivity, "activity");
                // All three gates must hold: ads enabled, a non-empty language interstitial id,
                // and canShowAd for this activity. If any fails, control goes straight to
                // proceed().
                if (AdState.adsConfig().getAdsStatus() && AdState.adsConfig().getGoogleLanguageInter().length() > 0 && AdState.canShowAd(languageActivity)) {
                    AdsResponse response = AdState.adsConfig();
                    // Set before the load starts, replacing any listener already held in this
                    // static field.
                    AdManager.adListener = callback;
                    Dialog dialog = new Dialog(languageActivity);
                    View dialogView = languageActivity.getLayoutInflater().inflate(R.layout.ad_load_dialog, null, false);
                    if (dialogView != null) {
                        dialog.setContentView((FrameLayout) dialogView);
                        // Neither back nor an outside touch closes the dialog, so it stays until
                        // code holding it dismisses it; InterstitialLoadCallback gets it along
                        // with the activity.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        AdRequest build = new AdRequest.Builder().build();
                        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                        InterstitialAd.load(languageActivity, response.getGoogleLanguageInter(), build, new InterstitialLoadCallback(1, languageActivity, dialog));
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // The window fills the screen with a transparent background and
                            // centered content, so only the inflated layout shows.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                            window.setGravity(Gravity.CENTER);
                        }
                        dialog.show();
                        Log.e("GAds2", "showInterstitial new click: " + AdState.clickCounter);
                        return;
                    }
                    // Reached only if inflate returns null; the listener is already set, but no ad
                    // loads and no dialog shows.
                    throw new NullPointerException("rootView");
                }
                // proceed() is called directly, with no ad or dialog.
                callback.proceed();
                return;
        }
    }
}
