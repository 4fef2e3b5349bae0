/*
 * Listens to a banner ad and uses the shared boolean ref as a one-shot gate, so that whichever of
 * load success or load failure arrives first while the flag is true clears it and then either
 * shows the banner or empties the container. Callbacks arriving after that only log. A click sets
 * the global AdState.adClicked flag.
 */
package ads

import app.util.AdState

import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import kotlin.jvm.internal.Ref

class BannerAdListener(
    val controller: Ref.BooleanRef,
    val container: FrameLayout,
    val adView: AdView?
) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Only the first load result places the banner into the container
        if (controller.element) {
            controller.element = false
            // A View can have only one parent, so the banner is detached from any earlier parent
            // before it goes into the container; otherwise addView would throw.
            adView?.let { view ->
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeView(view)
                }
                container.removeAllViews()
                container.addView(view)
            }
        }
        Log.e("GAds2", "Banner onAdLoaded: ")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Log.e("GAds2", "Banner onAdFailedToLoad: ${error.message}")
        // A failure after the banner has already been placed leaves it on screen, because the flag
        // is already false.
        if (controller.element) {
            controller.element = false
            container.removeAllViews()
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AdState.adClicked = true
    }
}
