/*
 * Turns each of the seven channel ids into a localized name and an importance, then registers the
 * channel with Android through the holder's NotificationManager. AlarmNotifications calls it
 * before posting, and refreshChannel rebuilds one from a bare context.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.lorvirio.clock.time.alarmclock.R;

import app.alarm.settings.ApiHelper;

/** The app's notification channels: id -> name and importance. */
public final class ChannelRegistry {
    /**
     * These strings are the ids the system stores channels under; changing one would create a new
     * channel beside the old.
     */
    public static final String ALARM_LOW_PRIORITY = "alarmLowPriorityNotification";
    public static final String ALARM_HIGH_PRIORITY = "alarmHighPriorityNotification";
    public static final String STOPWATCH = "StopwatchNotification";
    public static final String ALARM = "alarmNotification";
    public static final String TIMER = "TimerModelNotification";
    public static final String FIRING = "firingAlarmsTimersNotification";
    public static final String ALARM_SNOOZE = "alarmSnoozeNotification";

    private ChannelRegistry() {
    }

    /** Creates (or renames, e.g. after a locale change) a known channel; unknown ids are ignored. */
    public static void createChannel(NotificationManagerHolder holder, String id) {
        int name;
        int importance;
        // Each case sets both locals; unknown ids reach default and return, so nothing is
        // registered for them.
        switch (id) {
            case ALARM_LOW_PRIORITY:
                name = R.string.channel_alarm_low_priority;
                importance = NotificationManager.IMPORTANCE_LOW;
                break;
            case ALARM_HIGH_PRIORITY:
                name = R.string.channel_alarm_high_priority;
                importance = NotificationManager.IMPORTANCE_HIGH;
                break;
            case STOPWATCH:
                name = R.string.channel_stopwatch;
                importance = NotificationManager.IMPORTANCE_LOW;
                break;
            case ALARM:
                name = R.string.channel_alarm;
                importance = NotificationManager.IMPORTANCE_DEFAULT;
                break;
            case TIMER:
                name = R.string.channel_timer;
                importance = NotificationManager.IMPORTANCE_LOW;
                break;
            case FIRING:
                name = R.string.channel_firing;
                importance = NotificationManager.IMPORTANCE_HIGH;
                break;
            case ALARM_SNOOZE:
                name = R.string.channel_alarm_snooze;
                importance = NotificationManager.IMPORTANCE_DEFAULT;
                break;
            default:
                return;
        }
        // The name is read now, in the context's current locale, so a call after
        // LocaleHelper.setLocale picks up the new language.
        NotificationChannel channel = ApiHelper.createChannel(importance, id, holder.context.getString(name));
        if (FIRING.equals(id)) {
            // The ringing itself is played by the klaxon, not by the notification.
            ApiHelper.silenceChannel(channel);
        }
        // Android treats an existing id as an update, which changes its name but not the user's
        // own settings for it.
        holder.notificationManager.createNotificationChannel(channel);
    }

    /** An existing channel gets its current (localized) name; channels of other ids are left alone. */
    public static void refreshChannel(Context context, String id) {
        // A fresh holder per call; the id follows the same rules as in createChannel.
        createChannel(new NotificationManagerHolder(context), id);
    }
}
