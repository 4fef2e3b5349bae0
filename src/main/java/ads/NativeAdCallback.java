/*
 * Load listener for a native ad. Once the ad arrives, it is stored in AdManager.nativeAds under
 * the caller's key, the matching AdManager.appOpenAds entry is set to false, and the ad is drawn
 * into the given FrameLayout using the large native layout.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;


import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;

// Keeps a loaded native ad under its key and shows it in the container.
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {

    public final Object key;

    public final Object context;

    public final Object layoutStyle;

    public final Object container;


    public NativeAdCallback(Context context, FrameLayout frameLayout, String uniqueKey) {
        // The layout is fixed to LARGE_NATIVE, and this constructor offers no way to choose
        // another.
        LayoutStyle nativeLayout = LayoutStyle.LARGE_NATIVE;
        this.key = uniqueKey;
        this.context = context;
        this.layoutStyle = nativeLayout;
        this.container = frameLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        Intrinsics.checkNotNullParameter(ad, "it");
        String uniqueKey = (String) key;
        Log.e("GAds2", "showNative onAdLoaded uniqueKey: " + uniqueKey);
        AdManager.nativeAds.put(uniqueKey, ad);
        AdManager.appOpenAds.put(uniqueKey, Boolean.FALSE);
        AdManager.populateNativeAd((Context) context, (LayoutStyle) layoutStyle, (FrameLayout) container, ad);
    }

}
