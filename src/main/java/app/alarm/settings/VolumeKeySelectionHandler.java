/*
 * Applies a chosen option to one of four stopwatch volume-key settings, picked by a selector fixed
 * at construction. Each branch casts the input to an Integer index, shows the matching label from
 * the activity in the corresponding text view, writes the index under a fixed key through that
 * setting's preference handle and applies the edit. Selector 0 handles volume down, 1 long-press
 * volume up, 2 long-press volume down, and any other value volume up. Invoke always returns Unit.
 */
package app.alarm.settings;

import android.content.SharedPreferences;

import app.clock.PreferenceProperty;
import com.lorvirio.clock.time.alarmclock.activity.StopwatchSettingsActivity;

import app.clock.PreferenceHandle;
import app.clock.PreferencesManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VolumeKeySelectionHandler implements Function1 {
   /**
    * The values 0, 1 and 2 pick specific keys; any other value falls through to the volume-up
    * branch.
    */
   public final int selector;
   public final StopwatchSettingsActivity activity;

   public VolumeKeySelectionHandler(StopwatchSettingsActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;

        switch(this.selector) {
            case 0: {
                // The value must be an Integer, otherwise this cast throws before anything is
                // written.
                int index = (Integer) value;
                StopwatchSettingsActivity stopwatchActivity = this.activity;
                // The label is set before the preference is saved, so the screen shows the choice
                // while apply() persists it in the background.
                stopwatchActivity.getBinding().volumeDownText.setText(this.activity.getOptionLabel(index));
                PreferenceHandle volumeDownSelectionPref = this.activity.getSettings().volumeDownSelectionPref;
                // Each branch uses a different index into preferenceProperties (2, 1, 3, 0), and
                // each must match the handle used in that branch. Here the entry is only
                // null-checked.
                PreferenceProperty property = PreferencesManager.preferenceProperties[2];
                // Fails fast with a NullPointerException if the handle is null.
                volumeDownSelectionPref.getClass();
                Intrinsics.checkNotNullParameter(property, "property");
                SharedPreferences.Editor edit = volumeDownSelectionPref.preferences.edit();
                if (value instanceof String) {
                    edit.putString("volumeDownSelection", (String) value);
                } else {
                    // The value is stored as an int, so readers of this key must use getInt. The
                    // same holds for the other three keys.
                    edit.putInt("volumeDownSelection", index);
                }
                edit.apply();
                break;
            }
            case 1: {
                int index = (Integer) value;
                StopwatchSettingsActivity stopwatchActivity = this.activity;
                stopwatchActivity.getBinding().volumeUpLongText.setText(this.activity.getOptionLabel(index));
                PreferenceHandle volumeUpLongSelectionPref = this.activity.getSettings().volumeUpLongSelectionPref;
                PreferenceProperty property = PreferencesManager.preferenceProperties[1];
                volumeUpLongSelectionPref.getClass();
                Intrinsics.checkNotNullParameter(property, "property");
                SharedPreferences.Editor edit = volumeUpLongSelectionPref.preferences.edit();
                if (value instanceof String) {
                    edit.putString("volumeUpLongSelection", (String) value);
                } else {
                    edit.putInt("volumeUpLongSelection", index);
                }
                edit.apply();
                break;
            }
            case 2: {
                int index = (Integer) value;
                StopwatchSettingsActivity stopwatchActivity = this.activity;
                stopwatchActivity.getBinding().volumeDownLongText.setText(this.activity.getOptionLabel(index));
                PreferenceHandle volumeDownLongSelectionPref = this.activity.getSettings().volumeDownLongSelectionPref;
                PreferenceProperty property = PreferencesManager.preferenceProperties[3];
                volumeDownLongSelectionPref.getClass();
                Intrinsics.checkNotNullParameter(property, "property");
                SharedPreferences.Editor edit = volumeDownLongSelectionPref.preferences.edit();
                if (value instanceof String) {
                    edit.putString("volumeDownLongSelection", (String) value);
                } else {
                    edit.putInt("volumeDownLongSelection", index);
                }
                edit.apply();
                break;
            }
            // Any selector other than 0, 1 or 2 lands here and writes the volume-up selection.
            default: {
                int index = (Integer) value;
                StopwatchSettingsActivity stopwatchActivity = this.activity;
                stopwatchActivity.getBinding().volumeUpText.setText(this.activity.getOptionLabel(index));
                PreferenceHandle volumeUpSelectionPref = this.activity.getSettings().volumeUpSelectionPref;
                PreferenceProperty property = PreferencesManager.preferenceProperties[0];
                volumeUpSelectionPref.getClass();
                Intrinsics.checkNotNullParameter(property, "property");
                SharedPreferences.Editor edit = volumeUpSelectionPref.preferences.edit();
                if (value instanceof String) {
                    edit.putString("volumeUpSelection", (String) value);
                } else {
                    edit.putInt("volumeUpSelection", index);
                }
                edit.apply();
            }
        }
     
      return unit;
   }
}
