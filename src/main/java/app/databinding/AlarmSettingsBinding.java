/*
 * Resolves each view of the alarm settings screen once by id and keeps the results in final
 * fields, so screen code reads them directly. inflate builds the layout without a parent and hands
 * the new tree to the constructor. The caller then places getRoot(), which is that same tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvirio.clock.time.alarmclock.R;

/**
 * Views of the alarm settings screen (activity_alarm_settings): back, banner, seven option rows with
 * their value texts, and the alarm volume bar.
 */
public final class AlarmSettingsBinding {

  @NonNull public final View root;
  @NonNull public final ImageView back;
  @NonNull public final FrameLayout adViewContainer;
  @NonNull public final View autoSilenceRow;
  @NonNull public final TextView autoSilenceValue;
  @NonNull public final View snoozeRow;
  @NonNull public final TextView snoozeValue;
  @NonNull public final View crescendoRow;
  @NonNull public final TextView crescendoValue;
  @NonNull public final View flipActionRow;
  @NonNull public final TextView flipActionValue;
  @NonNull public final View shakeActionRow;
  @NonNull public final TextView shakeActionValue;
  @NonNull public final View weekStartRow;
  @NonNull public final TextView weekStartValue;
  @NonNull public final View reminderRow;
  @NonNull public final TextView reminderValue;
  @NonNull public final SeekBar alarmVolumeSeekBar;

  /**
   * Each findViewById walks root's subtree and returns the first view with the id, or null if
   * there is none. Its generic result is cast to the field's type, so a view of another class
   * throws ClassCastException here.
   */
  public AlarmSettingsBinding(@NonNull View root) {
    this.root = root;
    this.back = root.findViewById(R.id.back);
    this.adViewContainer = root.findViewById(R.id.adViewContainer);
    // Row fields are typed View, so any view class with the row id fits, while each value field
    // needs a TextView.
    this.autoSilenceRow = root.findViewById(R.id.auto_silence_row);
    this.autoSilenceValue = root.findViewById(R.id.auto_silence_value);
    this.snoozeRow = root.findViewById(R.id.snooze_row);
    this.snoozeValue = root.findViewById(R.id.snooze_value);
    this.crescendoRow = root.findViewById(R.id.crescendo_row);
    this.crescendoValue = root.findViewById(R.id.crescendo_value);
    this.flipActionRow = root.findViewById(R.id.flip_action_row);
    this.flipActionValue = root.findViewById(R.id.flip_action_value);
    this.shakeActionRow = root.findViewById(R.id.shake_action_row);
    this.shakeActionValue = root.findViewById(R.id.shake_action_value);
    this.weekStartRow = root.findViewById(R.id.week_start_row);
    this.weekStartValue = root.findViewById(R.id.week_start_value);
    this.reminderRow = root.findViewById(R.id.reminder_row);
    this.reminderValue = root.findViewById(R.id.reminder_value);
    this.alarmVolumeSeekBar = root.findViewById(R.id.alarm_volume_seek_bar);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AlarmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the new root itself, unattached.
    // The layout params written on the root element are not applied, because there is no parent to
    // build them for.
    return new AlarmSettingsBinding(inflater.inflate(R.layout.activity_alarm_settings, null, false));
  }
}
