/*
 * Writes the value chosen in an option dialog to one preference, selected by kind. Each case first
 * pushes the value into the activity's settings view so the screen updates. It then puts the int
 * under a fixed key and commits. Commit writes synchronously on the calling thread, and its
 * boolean result is not checked. AlarmSettingsDialogRunnable builds these savers, one per dialog,
 * and the dialog calls invoke with the picked value.
 */
package app.alarm.settings;

import com.lorvirio.clock.time.alarmclock.activity.AlarmSettingsActivity;

import app.clock.PreferencesManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Stores the value picked in an option dialog; kind selects the preference.
public final class AlarmSettingsPrefSaver implements Function1 {
    /**
     * invoke() gets the value picked in the dialog as an Integer. A null argument throws on unboxing.
     * Every kind returns the same Unit.INSTANCE value.
     */
    public final int kind;
    public final AlarmSettingsActivity activity;

    public AlarmSettingsPrefSaver(AlarmSettingsActivity alarmSettingsActivity, int kind) {
        this.kind = kind;
        this.activity = alarmSettingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        AlarmSettingsActivity alarmSettingsActivity = this.activity;
        // The argument must be an Integer; any other type throws ClassCastException before any
        // view or preference is touched.
        int intValue = ((Integer) obj).intValue();
        switch (kind) {
            case 0: {
                // Crescendo duration: the view is updated first, then alarm_crescendo_duration is
                // stored.
                alarmSettingsActivity.getSettingsView().setCrescendoDuration(intValue);
                PreferencesManager settings = alarmSettingsActivity.getPrefs();
                settings.getEditor().putInt("alarm_crescendo_duration", intValue);
                settings.getEditor().commit();
                PreferencesManager prefs = alarmSettingsActivity.getPrefs();
                Intrinsics.checkNotNullParameter(prefs, "prefs");
                prefs.getPreferences().getInt("alarm_crescendo_duration", 0);
                break;
            }
            case 1: {
                // Snooze duration goes to the view and then to the snooze_duration key.
                alarmSettingsActivity.getSettingsView().setSnoozeDuration(intValue);
                PreferencesManager settings = alarmSettingsActivity.getPrefs();
                settings.getEditor().putInt("snooze_duration", intValue);
                settings.getEditor().commit();
                PreferencesManager prefs = alarmSettingsActivity.getPrefs();
                Intrinsics.checkNotNullParameter(prefs, "prefs");
                prefs.getSnoozeDuration();
                break;
            }
            case 2: {
                // Shake action is stored under shake_action.
                alarmSettingsActivity.getSettingsView().setShakeAction(intValue);
                PreferencesManager settings = alarmSettingsActivity.getPrefs();
                settings.getEditor().putInt("shake_action", intValue);
                settings.getEditor().commit();
                PreferencesManager prefs = alarmSettingsActivity.getPrefs();
                Intrinsics.checkNotNullParameter(prefs, "prefs");
                prefs.getPreferences().getInt("shake_action", 0);
                break;
            }
            case 3: {
                // Week start is stored under week_start and then read back through getWeekStart.
                alarmSettingsActivity.getSettingsView().setWeekStart(intValue);
                PreferencesManager settings = alarmSettingsActivity.getPrefs();
                settings.getEditor().putInt("week_start", intValue);
                settings.getEditor().commit();
                PreferencesManager prefs = alarmSettingsActivity.getPrefs();
                Intrinsics.checkNotNullParameter(prefs, "prefs");
                int weekStart = prefs.getWeekStart();
                // Only 1, 2 and 7 pass. The check runs after commit, so any other value is already
                // stored when the exception is thrown; for example, picking 3 writes 3 and then
                // throws "Unknown weekday: 3".
                if (weekStart != 1 && weekStart != 2 && weekStart != 7) {
                    throw new IllegalArgumentException("Unknown weekday: " + prefs.getWeekStart());
                }
                break;
            }
            case 4: {
                // Notification reminder time is stored under key_alarm_notification_reminder_time.
                alarmSettingsActivity.getSettingsView().setNotificationReminderTime(intValue);
                PreferencesManager settings = alarmSettingsActivity.getPrefs();
                settings.getEditor().putInt("key_alarm_notification_reminder_time", intValue);
                settings.getEditor().commit();
                PreferencesManager prefs = alarmSettingsActivity.getPrefs();
                Intrinsics.checkNotNullParameter(prefs, "prefs");
                prefs.getAlarmNotificationReminderTime();
                break;
            }
            case 5: {
                // Auto-silence is stored under auto_silence.
                alarmSettingsActivity.getSettingsView().setAutoSilence(intValue);
                PreferencesManager settings = alarmSettingsActivity.getPrefs();
                settings.getEditor().putInt("auto_silence", intValue);
                settings.getEditor().commit();
                PreferencesManager prefs = alarmSettingsActivity.getPrefs();
                Intrinsics.checkNotNullParameter(prefs, "prefs");
                prefs.getAutoSilence();
                break;
            }
            default: {
                // Kind 6 and any other unlisted kind write flip_action, so a wrong kind silently
                // changes the flip setting.
                alarmSettingsActivity.getSettingsView().setFlipAction(intValue);
                PreferencesManager settings = alarmSettingsActivity.getPrefs();
                settings.getEditor().putInt("flip_action", intValue);
                settings.getEditor().commit();
                PreferencesManager prefs = alarmSettingsActivity.getPrefs();
                Intrinsics.checkNotNullParameter(prefs, "prefs");
                prefs.getPreferences().getInt("flip_action", 0);
                break;
            }
        }
        return unit;
    }
}
