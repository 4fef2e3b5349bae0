package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;


import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;

// Serves both as a native ad load listener and as a fragment animation cancel listener; the fields hold different values for each.
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {

    public final Object keyOrView;

    public final Object contextOrController;

    public final Object styleOrAnimationInfo;

    public final Object layoutOrOperation;


    public NativeAdCallback(Context context, FrameLayout frameLayout, String uniqueKey) {
        // The ad-loading constructor always uses the LARGE_NATIVE layout.
        LayoutStyle nativeLayout = LayoutStyle.LARGE_NATIVE;
        this.keyOrView = uniqueKey;
        this.contextOrController = context;
        this.styleOrAnimationInfo = nativeLayout;
        this.layoutOrOperation = frameLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        Intrinsics.checkNotNullParameter(ad, "it");
        String uniqueKey = (String) keyOrView;
        Log.e("GAds2", "showNative onAdLoaded uniqueKey: " + uniqueKey);
        // The ad is cached under its key and that key's appOpenAds entry is set to false before
        // the layout is filled.
        AdManager.nativeAds.put(uniqueKey, ad);
        AdManager.appOpenAds.put(uniqueKey, Boolean.FALSE);
        AdManager.populateNativeAd((Context) contextOrController, (LayoutStyle) styleOrAnimationInfo, (FrameLayout) layoutOrOperation, ad);
    }

}
