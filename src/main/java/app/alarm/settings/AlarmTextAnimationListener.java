/*
 * Once an animation ends, switches the alarm screen to its result state. The result layout is
 * shown with a bold 26sp title and an optional subtitle, the content view is hidden, and the
 * window background becomes one solid color captured at construction.
 */
package app.alarm.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

import com.lorvirio.clock.time.alarmclock.activity.AlarmActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmTextAnimationListener extends AnimatorListenerAdapter {

    public final AlarmActivity activity;
    public final int titleResId;
    public final String subtitle;
    public final int backgroundColor;

    public AlarmTextAnimationListener(AlarmActivity activity, int titleResId, String subtitle, int backgroundColor) {
        this.activity = activity;
        this.titleResId = titleResId;
        this.subtitle = subtitle;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Visibility 0 and 8 are View.VISIBLE and View.GONE, and size unit 2 is
     * TypedValue.COMPLEX_UNIT_SP. A null animator throws NullPointerException from the Kotlin
     * check before any view changes.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        AlarmActivity activity = this.activity;
        activity.getBinding().resultLayout.setVisibility(0);

        this.activity.getBinding().titleText.setText(titleResId);
        this.activity.getBinding().titleText.setTextSize(2, 26.0F);
        this.activity.getBinding().titleText.setTextColor(this.activity.textColor);
        this.activity.getBinding().titleText.setTypeface(Typeface.DEFAULT_BOLD);

        // With a null subtitle, the subtitle view keeps whatever visibility and text it already
        // had.
        if (subtitle != null) {
            this.activity.getBinding().subtitleText.setVisibility(0);
            this.activity.getBinding().subtitleText.setText(subtitle);
            this.activity.getBinding().subtitleText.setTextSize(2, 26.0F);
            this.activity.getBinding().subtitleText.setTextColor(this.activity.textColor);
            this.activity.getBinding().subtitleText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        this.activity.getBinding().contentView.setVisibility(8);

        this.activity.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
    }
}
