// Library-internal lines cut verbatim from src/main/java/ads/NativeAdCallback.java (first commit 048378c); not built.
// lines 8-8
import androidx.fragment.app.X_2;
// lines 13-13
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener, O.c_2 {
// lines 23-44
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
// lines 67-72
    public NativeAdCallback(View view, androidx.fragment.app.e_2 animationInfo, androidx.fragment.app.i fragment, X_2 operation) {
        this.keyOrView = view;
        this.contextOrController = fragment;
        this.styleOrAnimationInfo = animationInfo;
        this.layoutOrOperation = operation;
    }
