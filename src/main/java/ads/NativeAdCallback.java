package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.X_2;

import com.google.android.gms.ads.nativead.NativeAd;

// Serves both as a native ad load listener and as a fragment animation cancel listener; the fields hold different values for each.
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener, O.c_2 {

    public final Object keyOrView;

    public final Object contextOrController;

    public final Object styleOrAnimationInfo;

    public final Object layoutOrOperation;

    @Override
    public void c() {

        // These casts hold only for instances built with the four-argument constructor. Calling
        // c() on an ad-loading instance throws ClassCastException.
        androidx.fragment.app.i fragment = (androidx.fragment.app.i) contextOrController;
        F5.i.e("this$0", fragment);
        J2.d_2 animationInfo = (androidx.fragment.app.e_2) styleOrAnimationInfo;
        F5.i.e("$animationInfo", animationInfo);
        X_2 operation = (X_2) layoutOrOperation;
        F5.i.e("$operation", operation);
        View view = (View) keyOrView;
        // The view leaves its pending transition before e() runs on the animation info.
        view.clearAnimation();
        fragment.a.endViewTransition(view);
        animationInfo.e();
        // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is enabled for
        // this tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }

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
        F5.i.e("it", ad);
        String uniqueKey = (String) keyOrView;
        Log.e("GAds2", "showNative onAdLoaded uniqueKey: " + uniqueKey);
        // The ad is cached under its key and that key's appOpenAds entry is set to false before
        // the layout is filled.
        AdManager.nativeAds.put(uniqueKey, ad);
        AdManager.appOpenAds.put(uniqueKey, Boolean.FALSE);
        AdManager.populateNativeAd((Context) contextOrController, (LayoutStyle) styleOrAnimationInfo, (FrameLayout) layoutOrOperation, ad);
    }

    public NativeAdCallback(View view, androidx.fragment.app.e_2 animationInfo, androidx.fragment.app.i fragment, X_2 operation) {
        this.keyOrView = view;
        this.contextOrController = fragment;
        this.styleOrAnimationInfo = animationInfo;
        this.layoutOrOperation = operation;
    }
}
