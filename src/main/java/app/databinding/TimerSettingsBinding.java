/*
 * Keeps the views of the timer settings screen as fields, all set from constructor arguments.
 * inflate does not inflate a layout directly. It unwraps the inflater's context to the Activity
 * behind it, lets ViewBinderFactory build the binding, and casts the Object it returns.
 */
package app.databinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.alarm.settings.ViewBinderFactory;

/**
 * Views of the timer settings screen (activity_timer_settings). crescendoDurationText,
 * timerDurationText and repeatText are the names TimerSettingsHandler uses for tvTimerIncrease,
 * tvTimerAutoSilence and tvSortSub.
 */
public final class TimerSettingsBinding {

  @NonNull public final ConstraintLayout root;
  @NonNull public final FrameLayout adViewContainer;
  @NonNull public final ImageView back;
  @NonNull public final View div1;
  @NonNull public final View div2;
  @NonNull public final View div3;
  @NonNull public final View div4;
  @NonNull public final View div5;
  @NonNull public final LinearLayout iLayoutFlipAction;
  @NonNull public final ImageView flipActionSwitch;
  @NonNull public final LinearLayout layoutTimerIncrease;
  @NonNull public final TextView tvTimerIncrease;
  @NonNull public final LinearLayout iLayoutShakeAction;
  @NonNull public final ImageView shakeActionSwitch;
  @NonNull public final LinearLayout iLayoutSort;
  @NonNull public final TextView tvSortSub;
  @NonNull public final TextView tvTimerAutoSilence;
  @NonNull public final LinearLayout layoutAutoSilenceTimer;
  @NonNull public final LinearLayout layoutTimerRingtone;
  @NonNull public final TextView timerTone;
  @NonNull public final LinearLayout iLayoutTimerVibrate;
  @NonNull public final ImageView timerVibrateSwitch;
  @NonNull public final TextView crescendoDurationText;
  @NonNull public final TextView timerDurationText;
  @NonNull public final TextView repeatText;

  /**
   * The arguments must follow field order exactly. Five dividers share the type View, and several
   * TextViews and LinearLayouts share types too, so a swapped pair compiles silently.
   */
  public TimerSettingsBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adViewContainer,
      @NonNull ImageView back, @NonNull View div1, @NonNull View div2, @NonNull View div3,
      @NonNull View div4, @NonNull View div5, @NonNull LinearLayout iLayoutFlipAction,
      @NonNull ImageView flipActionSwitch, @NonNull LinearLayout layoutTimerIncrease,
      @NonNull TextView tvTimerIncrease, @NonNull LinearLayout iLayoutShakeAction,
      @NonNull ImageView shakeActionSwitch, @NonNull LinearLayout iLayoutSort,
      @NonNull TextView tvSortSub, @NonNull TextView tvTimerAutoSilence,
      @NonNull LinearLayout layoutAutoSilenceTimer, @NonNull LinearLayout layoutTimerRingtone,
      @NonNull TextView timerTone, @NonNull LinearLayout iLayoutTimerVibrate,
      @NonNull ImageView timerVibrateSwitch) {
    this.root = root;
    this.adViewContainer = adViewContainer;
    this.back = back;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.div4 = div4;
    this.div5 = div5;
    this.iLayoutFlipAction = iLayoutFlipAction;
    this.flipActionSwitch = flipActionSwitch;
    this.layoutTimerIncrease = layoutTimerIncrease;
    this.tvTimerIncrease = tvTimerIncrease;
    this.iLayoutShakeAction = iLayoutShakeAction;
    this.shakeActionSwitch = shakeActionSwitch;
    this.iLayoutSort = iLayoutSort;
    this.tvSortSub = tvSortSub;
    this.tvTimerAutoSilence = tvTimerAutoSilence;
    this.layoutAutoSilenceTimer = layoutAutoSilenceTimer;
    this.layoutTimerRingtone = layoutTimerRingtone;
    this.timerTone = timerTone;
    this.iLayoutTimerVibrate = iLayoutTimerVibrate;
    this.timerVibrateSwitch = timerVibrateSwitch;
    // No separate views are passed for these three fields. Passing a different view as
    // tvTimerIncrease also changes what crescendoDurationText points to.
    this.crescendoDurationText = tvTimerIncrease;
    this.timerDurationText = tvTimerAutoSilence;
    this.repeatText = tvSortSub;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Inflates through ViewBinderFactory's default case, which binds this layout. */
  @NonNull
  public static TimerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // An inflater's context can be a wrapper, such as a themed context, rather than the Activity
    // itself. The loop peels ContextWrapper layers until it reaches an Activity. If the chain ends
    // at something that is neither, the cast below throws ClassCastException.
    Context context = inflater.getContext();
    while (!(context instanceof Activity) && context instanceof ContextWrapper) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    // invoke returns Object. The cast only holds because code 8 makes the factory build this
    // binding.
    return (TimerSettingsBinding) new ViewBinderFactory((Activity) context, 8).invoke();
  }
}
