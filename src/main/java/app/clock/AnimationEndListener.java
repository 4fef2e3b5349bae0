package app.clock;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

/**
 * When a height animation ends, runs the follow-up the caller gave (e.g. swap the timer row's
 * layouts).
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final ConstraintLayout layout;
    public final Function0 supplier;

    public AnimationEndListener(ConstraintLayout layout, Function0 supplier) {
        this.layout = layout;
        this.supplier = supplier;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        supplier.invoke();
    }
}
