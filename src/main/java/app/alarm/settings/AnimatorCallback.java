package app.alarm.settings;

import Q0.m_2;
import T.Z_2;
import T.d0_2;
import T.h0_2;
import app.list.CircleView;
import u.e_2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lorvirio.clock.time.alarmclock.activity.AlarmActivity;

// One listener class shared by several animations; kind picks the behaviour.
public final class AnimatorCallback extends AnimatorListenerAdapter {
    /**
     * Handlers below cast target and payload according to kind, so a kind must be paired with the
     * object types its case expects, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public AnimatorCallback(m_2 host, e_2 list) {
        kind = 2;
        target = host;
        payload = list;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 3:
                ((Z_2) payload).b();
                return;
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Object target = this.target;
        Object payload = this.payload;
        // Every kind outside 0 to 4 lands in default, which casts target to View and payload to
        // DrawerLayout.
        switch (this.kind) {
            // The CircleView only stays in its parent for the length of the animation.
            case 0:
                F5.i.e("animation", animation);
                ((ViewGroup) payload).removeView((CircleView) target);
                return;
            case 1:
                F5.i.e("animator", animation);
                int marker = AlarmActivity.companionMarker;
                AlarmActivity alarmActivity = (AlarmActivity) payload;
                alarmActivity.getBinding().contentView.announceForAccessibility((String) target);
                // After the announcement, TaskRunnable kind 1 is posted to run delayMillis later.
                alarmActivity.handler.postDelayed(new TaskRunnable(1, alarmActivity), alarmActivity.delayMillis);
                return;
            // Android also calls onAnimationEnd after a cancel, so an animator added to N on start
            // is removed here either way.
            case 2:
                ((e_2) payload).remove(animation);
                ((m_2) target).N.remove(animation);
                return;
            case 3:
                ((Z_2) payload).a();
                return;
            case 4:
                h0_2 animatorHolder = (h0_2) payload;
                animatorHolder.a.d(1.0f);
                d0_2.e((View) target);
                return;
            default:
                View view = (View) target;
                DrawerLayout drawerLayout = (DrawerLayout) payload;
                drawerLayout.b(view, false);
                drawerLayout.setScrimColor(-1728053248);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 2:
                ((m_2) target).N.add(animation);
                return;
            case 3:
                ((Z_2) payload).c();
                return;
            default:
                super.onAnimationStart(animation);
        }
    }

    /**
     * Arguments come in payload, kind, target order, unlike the field order.
     */
    public AnimatorCallback(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
