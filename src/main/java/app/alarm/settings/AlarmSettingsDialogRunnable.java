/*
 * Opens the settings screen's option dialogs, one setting per kind. Each case reads the setting's
 * current value from the activity's preferences and passes it to an OptionPickerDialog as the
 * preselected choice. It also passes the activity's shared options list and an
 * AlarmSettingsPrefSaver whose kind writes the chosen value back. The pairing of dialog kind to
 * saver kind is fixed in the code and does not follow the same numbering, so both must change
 * together. The runnable holds no state of its own beyond its kind and activity.
 */
package app.alarm.settings;

import android.view.Window;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.activity.AlarmSettingsActivity;

import java.util.ArrayList;

import app.clock.OptionPickerDialog;
import app.clock.RingtonePreviewKlaxon;
import kotlin.jvm.internal.Intrinsics;

// Opens the option picker for one alarm setting; the default kind stops the ringtone preview.
public final class AlarmSettingsDialogRunnable implements Runnable {
    public final int kind;
    public final AlarmSettingsActivity activity;

    public AlarmSettingsDialogRunnable(AlarmSettingsActivity alarmSettingsActivity, int kind) {
        this.kind = kind;
        this.activity = alarmSettingsActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // All dialog kinds pass the same options field, so the choices shown are whatever
                // that list holds when run is called; the caller must fill it for the setting
                // being edited first.
                AlarmSettingsActivity alarmSettingsActivity = activity;
                ArrayList options = alarmSettingsActivity.options;
                String title = alarmSettingsActivity.getString(R.string.ringtone_preview_duration);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // This dialog is preselected with the snooze duration, and saver kind 1 writes the
                // picked value to snooze_duration, so the stored key and the shown value match.
                int snoozeDuration = alarmSettingsActivity.getPrefs().getSnoozeDuration();
                OptionPickerDialog optionPickerDialog = new OptionPickerDialog(alarmSettingsActivity, options, title, snoozeDuration, new AlarmSettingsPrefSaver(alarmSettingsActivity, 1));
                Window window = optionPickerDialog.getWindow();
                // getWindow must not be null here; otherwise Intrinsics throws before the dialog
                // is shown. The same check guards every case below.
                Intrinsics.checkNotNull(window);
                // The background is set on the window before show, so the dialog appears with the
                // rounded border drawable from its first frame.
                window.setBackgroundDrawableResource(R.drawable.ringtone_dialog_drawable_withBorderRadius);
                optionPickerDialog.show();
                return;
            }
            case 1: {
                AlarmSettingsActivity alarmSettingsActivity = activity;
                ArrayList options = alarmSettingsActivity.options;
                String title = alarmSettingsActivity.getString(R.string.automatically_silence_after);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Auto-silence is read through getAutoSilence and saved by saver kind 5 under
                // auto_silence.
                int autoSilence = alarmSettingsActivity.getPrefs().getAutoSilence();
                OptionPickerDialog optionPickerDialog = new OptionPickerDialog(alarmSettingsActivity, options, title, autoSilence, new AlarmSettingsPrefSaver(alarmSettingsActivity, 5));
                Window window = optionPickerDialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawableResource(R.drawable.ringtone_dialog_drawable_withBorderRadius);
                optionPickerDialog.show();
                return;
            }
            case 2: {
                AlarmSettingsActivity alarmSettingsActivity = activity;
                ArrayList options = alarmSettingsActivity.options;
                String title = alarmSettingsActivity.getString(R.string.alarm_preference_notification_reminder);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // The notification reminder time is paired with saver kind 4, which stores
                // key_alarm_notification_reminder_time.
                int alarmNotificationReminderTime = alarmSettingsActivity.getPrefs().getAlarmNotificationReminderTime();
                OptionPickerDialog optionPickerDialog = new OptionPickerDialog(alarmSettingsActivity, options, title, alarmNotificationReminderTime, new AlarmSettingsPrefSaver(alarmSettingsActivity, 4));
                Window window = optionPickerDialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawableResource(R.drawable.ringtone_dialog_drawable_withBorderRadius);
                optionPickerDialog.show();
                return;
            }
            case 3: {
                AlarmSettingsActivity alarmSettingsActivity = activity;
                ArrayList options = alarmSettingsActivity.options;
                String title = alarmSettingsActivity.getString(R.string.alarm_preference_crescendo_settings_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Crescendo duration is read straight from the preferences with a default of 0
                // when the key is absent. Saver kind 0 writes it back under the same
                // alarm_crescendo_duration key.
                int crescendoDuration = alarmSettingsActivity.getPrefs().getPreferences().getInt("alarm_crescendo_duration", 0);
                OptionPickerDialog optionPickerDialog = new OptionPickerDialog(alarmSettingsActivity, options, title, crescendoDuration, new AlarmSettingsPrefSaver(alarmSettingsActivity, 0));
                Window window = optionPickerDialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawableResource(R.drawable.ringtone_dialog_drawable_withBorderRadius);
                optionPickerDialog.show();
                return;
            }
            case 4: {
                AlarmSettingsActivity alarmSettingsActivity = activity;
                ArrayList options = alarmSettingsActivity.options;
                String title = alarmSettingsActivity.getString(R.string.flip_action_label);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Flip action defaults to 0 when unset. Saver kind 6 falls into the saver's
                // default branch, which writes flip_action.
                int flipAction = alarmSettingsActivity.getPrefs().getPreferences().getInt("flip_action", 0);
                OptionPickerDialog optionPickerDialog = new OptionPickerDialog(alarmSettingsActivity, options, title, flipAction, new AlarmSettingsPrefSaver(alarmSettingsActivity, 6));
                Window window = optionPickerDialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawableResource(R.drawable.ringtone_dialog_drawable_withBorderRadius);
                optionPickerDialog.show();
                return;
            }
            case 5: {
                AlarmSettingsActivity alarmSettingsActivity = activity;
                ArrayList options = alarmSettingsActivity.options;
                String title = alarmSettingsActivity.getString(R.string.first_day_of_week);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Week start goes to saver kind 3, which rejects stored values other than 1, 2 or
                // 7 by throwing.
                int weekStart = alarmSettingsActivity.getPrefs().getWeekStart();
                OptionPickerDialog optionPickerDialog = new OptionPickerDialog(alarmSettingsActivity, options, title, weekStart, new AlarmSettingsPrefSaver(alarmSettingsActivity, 3));
                Window window = optionPickerDialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawableResource(R.drawable.ringtone_dialog_drawable_withBorderRadius);
                optionPickerDialog.show();
                return;
            }
            case 6: {
                AlarmSettingsActivity alarmSettingsActivity = activity;
                ArrayList options = alarmSettingsActivity.options;
                String title = alarmSettingsActivity.getString(R.string.shake_action_label);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Shake action defaults to 0 when unset and is saved by saver kind 2 under
                // shake_action.
                int shakeAction = alarmSettingsActivity.getPrefs().getPreferences().getInt("shake_action", 0);
                OptionPickerDialog optionPickerDialog = new OptionPickerDialog(alarmSettingsActivity, options, title, shakeAction, new AlarmSettingsPrefSaver(alarmSettingsActivity, 2));
                Window window = optionPickerDialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawableResource(R.drawable.ringtone_dialog_drawable_withBorderRadius);
                optionPickerDialog.show();
                return;
            }
            default: {
                AlarmSettingsActivity alarmSettingsActivity = activity;
                // Any kind above 6 stops the ringtone preview using the application context rather
                // than the activity. It then clears isPreviewPlaying so the activity's flag
                // matches the stopped preview.
                RingtonePreviewKlaxon.stopRingtonePreview(alarmSettingsActivity.getApplicationContext());
                alarmSettingsActivity.isPreviewPlaying = false;
                return;
            }
        }
    }
}
