/*
 * Listener for preloading the native ad kept under the fixed key "nativeAfterCall". A click sets
 * AdState.adClicked. A failed load marks the key false in AdManager.appOpenAds and posts a
 * NativeAdEvent carrying false and the key on the default EventBus.
 */
package ads;

import app.util.AdState;

import android.util.Log;

import com.lorvirio.clock.time.alarmclock.admodule.NativeAdEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class PreloadNativeAdListener extends AdListener {

    public final String key = "nativeAfterCall";

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdState.adClicked = true;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        super.onAdFailedToLoad(loadAdError);
        String uniqueKey = key;
        Log.e("GAds2", "preLoadNative onAdFailedToLoad uniqueKey " + uniqueKey + ": " + loadAdError.getMessage());
        AdManager.appOpenAds.put(uniqueKey, Boolean.FALSE);
        EventBus.getDefault().post(new NativeAdEvent(false, uniqueKey));
    }
}
