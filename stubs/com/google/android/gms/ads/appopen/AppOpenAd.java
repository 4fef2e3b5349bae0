// Stand-in: Google Mobile Ads AppOpenAd; a load gives a plain placeholder that is shown and closed at once.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.PlaceholderAds;

public class AppOpenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    AppOpenAd() {
    }

    /**
     * The context, unit ID and request are ignored.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        PlaceholderAds.load(() -> loadCallback.onAdLoaded(new AppOpenAd()), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * The activity is ignored and nothing is drawn; only the callbacks run.
     */
    public void show(Activity activity) {
        PlaceholderAds.show(fullScreenContentCallback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
