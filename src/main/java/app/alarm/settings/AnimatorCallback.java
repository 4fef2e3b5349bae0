/*
 * One AnimatorListenerAdapter shared by animations that need work done when they end. The meaning
 * of target and payload depends on kind, and the casts assume each creator passes the matching
 * types. Any kind other than 0 or 1 does nothing.
 */
package app.alarm.settings;

import app.list.CircleView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;


import com.lorvirio.clock.time.alarmclock.activity.AlarmActivity;
import kotlin.jvm.internal.Intrinsics;

// One listener class shared by several animations; kind picks the behaviour.
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object payload;



    @Override
    public final void onAnimationEnd(Animator animation) {
        Object target = this.target;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((ViewGroup) payload).removeView((CircleView) target);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animator");
                AlarmActivity alarmActivity = (AlarmActivity) payload;
                // Kind 1 announces the target string for accessibility, then posts a TaskRunnable
                // of kind 1 on the activity's handler after delayMillis.
                alarmActivity.getBinding().contentView.announceForAccessibility((String) target);
                alarmActivity.handler.postDelayed(new TaskRunnable(1, alarmActivity), alarmActivity.delayMillis);
                return;
        }
    }


    public AnimatorCallback(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
