/*
 * Applies choices from timer settings pickers and from a time picker, with the behaviour set by an
 * integer given at construction. Selectors 0 to 2 take an Integer index, show its label in the
 * settings binding and write it as a String into shared preferences. Selector 2 also marks the
 * activity result when the sorting choice changes. Any other selector takes a ScrollPicker,
 * converts its hours, minutes and seconds to milliseconds, stores the updated timer through the
 * shared timer model and refreshes the host's timer list. Each call to invoke returns Unit.
 */
package app.alarm.settings;

import android.app.Activity;
import android.content.SharedPreferences;

import app.clock.PreferenceProperty;
import com.lorvirio.clock.time.alarmclock.activity.TimerSettingsActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import com.lorvirio.clock.time.alarmclock.views.ScrollPicker;

import app.databinding.TimerSettingsBinding;
import app.alarm.DataModel;
import app.alarm.TimerModel;
import app.clock.PreferenceHandle;
import app.clock.PreferencesManager;
import app.clock.AlarmUtils;
import app.api.call.ValueConverter;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import data.RingtoneModel;
import timers.TimerListHost;

/**
 * Selector 0 stores the crescendo duration, 1 the auto-silence time and 2 the sorting option.
 * Any other selector applies a picker time to a timer. The meaning of owner and binding depends on
 * the selector.
 */
public final class TimerSettingsHandler implements Function1 {
   /**
    * Chooses the branch in invoke and also fixes the runtime types expected for owner, binding and
    * the input.
    */
   public final int selector;

  // Settings activity, or the timer list host for the picker callback
  public final Object owner;
  // Settings binding, or the edited timer for the picker callback
  public final Object binding;

   /**
    * Always builds the sorting handler (selector 2), with the activity as owner and its view
    * binding as binding.
    */
   public TimerSettingsHandler(TimerSettingsActivity activity, TimerSettingsBinding settingsBinding) {
      this.selector = 2;
      this.owner = activity;
      this.binding = settingsBinding;
   
   }

   @Override
   public final Object invoke(Object input) {
    Unit unit = Unit.INSTANCE;

    switch(this.selector) {
      case 0: {
        // The input must be an Integer index; any other type makes this cast throw.
        int selected = (Integer) input;
        TimerSettingsActivity activity = (TimerSettingsActivity) this.owner;
        TimerSettingsBinding binding = (TimerSettingsBinding) this.binding;

        ((TimerSettingsBinding) binding).crescendoDurationText.setText((CharSequence) activity.getCrescendoLabel(selected));
        PreferencesManager settings = activity.getSettings();
        String value = String.valueOf(selected);

        settings.getClass();
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        // The property entry is only passed to the null check; the key written below is a literal.
        PreferenceProperty property = PreferencesManager.preferenceProperties[5];
        PreferenceHandle timerCrescendoPref = settings.timerCrescendoPref;

        timerCrescendoPref.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor edit = timerCrescendoPref.preferences.edit();
        edit.putString("timerCrescendoDuration", value);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
        return unit;
      }       
      case 1: {
        int selected = (Integer) input;
        TimerSettingsActivity activity = (TimerSettingsActivity) this.owner;
        TimerSettingsBinding binding = (TimerSettingsBinding) this.binding;

        // The label comes from getDefaultTimerLabel, while the stored key is the auto-silence key
        // from AlarmUtils.
        binding.timerDurationText.setText((CharSequence)activity.getDefaultTimerLabel(selected));
        SharedPreferences prefs = activity.getPrefs();
        String value = String.valueOf(selected);

        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(value, "duration");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(AlarmUtils.KEY_TIMER_AUTO_SILENCE, value);
        edit.apply();
        return unit;
      }
      case 2: {
        int selected = (Integer) input;
        TimerSettingsActivity activity = (TimerSettingsActivity) this.owner;
        TimerSettingsBinding binding = (TimerSettingsBinding) this.binding;

        // The stored sorting value is read before the write below; reading it afterwards would
        // always compare equal. Passing it through String.valueOf and parseInt accepts a stored
        // value in either text or number form, so "2" and 2 both give 2, and a non-numeric value
        // throws NumberFormatException. RESULT_OK is set only on a real change, so picking the
        // current option leaves the result untouched.
        if (selected != Integer.parseInt(String.valueOf(activity.getSettings().getTimerSortingPreference()))) {
          activity.setResult(Activity.RESULT_OK);
        }

        binding.repeatText.setText((CharSequence)activity.getRepeatLabel(selected));
        PreferencesManager settings = activity.getSettings();
        String value = String.valueOf(selected);
        PreferenceHandle timerSortingPref = settings.timerSortingPref;
        PreferenceProperty property = PreferencesManager.preferenceProperties[9];

        timerSortingPref.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor edit = timerSortingPref.preferences.edit();
        String key = timerSortingPref.key;
        // value is a String here, so the first branch writes it under the handle's own key.
        if (value instanceof String) {
          edit.putString(key, (String) value);
        } else if ((Object) value instanceof Integer) {
          edit.putInt(key, ((Number) (Object) value).intValue());
        } else if ((Object) value instanceof Boolean) {
          edit.putBoolean(key, (Boolean) (Object) value);
        } else if ((Object) value instanceof Float) {
          edit.putFloat(key, ((Number) (Object) value).floatValue());
        } else if ((Object) value instanceof Long) {
          edit.putLong(key, ((Number) (Object) value).longValue());
        } else {
          ValueConverter serializer = timerSortingPref.converter;
          value = serializer.serialize(value);
          edit.putString(key, value);
        }

        edit.apply();

        return unit;
      }
      default: {
        ScrollPicker picker = (ScrollPicker) input;
        Intrinsics.checkNotNullParameter(picker, "it");
        // Picker value converted to milliseconds
        int hourSeconds = picker.getHours() * 3600;
        int minuteAndHourSeconds = picker.getMinutes() * 60 + hourSeconds;
        long millis = (picker.getSeconds() + minuteAndHourSeconds) * 1000L;

        Lazy appScope = DataModel.appScope;
        DataModel constants = DataModel.getInstance();
        constants.getClass();
        // On this path the binding field holds the Timer being edited.
        Timer timer = (Timer) this.binding;
        Intrinsics.checkNotNullParameter(timer, "timer");
        DataModel.ensureInitialized();
        TimerModel timerModel = constants.timerModel;
        if (timerModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mTimerModel");
          throw null;
        }
        // The timer returned by updateTime(millis) is what gets passed to the model, not the
        // original reference.
        timerModel.updateTimer(timer.updateTime(millis));
        ((TimerListHost) this.owner).getTimerList().refresh();
        return unit;
      }
    }
  }

   /**
    * General constructor. Its parameter order is binding, selector, owner, which differs from the
    * field order.
    */
   public TimerSettingsHandler(Object binding, int selector, Object owner) {
      this.selector = selector;
      this.binding = binding;
      this.owner = owner;
   }
}
