/*
 * Drives a view's layout height from an integer ValueAnimator: each frame writes the animated
 * value into the layout params and requests a new layout. Both mode values take the same steps;
 * expandLayout passes 0 and animateHeightTo passes 1.
 */
package app.clock

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class HeightUpdateListener(layout: ConstraintLayout, private val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {

    private val view: View = layout

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                val layoutParams = view.layoutParams
                layoutParams.height = animator.animatedValue as Int
                view.requestLayout()
            }

            else -> {
                val layoutParams = view.layoutParams
                layoutParams.height = animator.animatedValue as Int
                view.requestLayout()
            }
        }
    }
}
