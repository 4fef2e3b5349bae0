package alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;
import com.lorvirio.clock.time.alarmclock.broadcastReceiver.AlarmStateManager;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;
import com.lorvirio.clock.time.alarmclock.provider.AlarmProvider;
import com.lorvirio.clock.time.alarmclock.services.AlarmService;

import java.util.Calendar;
import java.util.List;

import app.clock.PreferencesManager;
import app.model.AlarmInstance;
import notifications.AlarmNotifications;

/**
 * The alarm instance state machine. Each stored instance is in one state, and AlarmManager holds
 * one pending state change for it (a broadcast to AlarmStateManager):
 * silent (0) -> upcoming (1, reminder notification) -> firing (5, AlarmService rings) -> snoozed
 * (4, its time moved on by the snooze length) or missed (6, after auto-silence) or dismissed.
 * A missed or dismissed instance is deleted and its alarm moves on to its next instance (repeating),
 * is deleted (delete after use) or is switched off.
 */
public final class AlarmStateHelper {
    public static final int SILENT_STATE = 0;
    public static final int UPCOMING_STATE = 1;
    public static final int SNOOZE_STATE = 4;
    public static final int FIRED_STATE = 5;
    public static final int MISSED_STATE = 6;
    public static final int DISMISSED_STATE = 8;

    public static final String CHANGE_STATE_ACTION = "change_state";
    public static final String EXTRA_STATE = "intent.extra.alarm.state";
    private static final int SCHEDULE_REQUEST_CODE = 100;

    public AlarmStateHelper() {
    }

    /** A broadcast that moves the instance to state. */
    public static Intent createStateChangeIntent(Context context, AlarmInstance instance, int state) {
        return new Intent(context, AlarmStateManager.class).setAction(CHANGE_STATE_ACTION)
                .setData(ContentUris.withAppendedId(AlarmProvider.INSTANCES_URI, instance.mId))
                .putExtra(EXTRA_STATE, state);
    }

    /** For notification buttons: one PendingIntent per instance and target state. */
    public static PendingIntent createStatePendingIntent(Context context, AlarmInstance instance, int state) {
        return PendingIntent.getBroadcast(context, state, createStateChangeIntent(context, instance, state),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Applies a state-change broadcast (run on the worker thread). */
    public static void handleIntent(Context context, Intent intent) {
        if (!CHANGE_STATE_ACTION.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        AlarmInstance instance = getInstance(context.getContentResolver(), ContentUris.parseId(intent.getData()));
        if (instance == null) {
            // Deleted meanwhile (alarm removed or edited).
            return;
        }
        int state = intent.getIntExtra(EXTRA_STATE, -1);
        switch (state) {
            case SILENT_STATE:
                setSilentState(context, instance);
                break;
            case UPCOMING_STATE:
                setUpcomingState(context, instance);
                break;
            case SNOOZE_STATE:
                setSnoozeState(context, instance, true);
                break;
            case FIRED_STATE:
                setFiredState(context, instance);
                break;
            case MISSED_STATE:
                setMissedState(context, instance);
                break;
            case DISMISSED_STATE:
                setDismissState(context, instance);
                break;
        }
    }

    public static AlarmInstance getInstance(ContentResolver resolver, long instanceId) {
        List<AlarmInstance> instances = AlarmInstance.getInstances(resolver, "_id=?", Long.toString(instanceId));
        return instances.isEmpty() ? null : instances.get(0);
    }

    /**
     * Puts a stored instance into the state its time calls for now and schedules its next change:
     * used for new instances, after boot or a time change, and for the power-off alarm update.
     */
    public static void setAlarm(Context context, AlarmInstance instance) {
        long now = System.currentTimeMillis();
        long time = instance.getAlarmTime().getTimeInMillis();
        if (time <= now) {
            long autoSilence = autoSilenceMillis(context);
            if (autoSilence < 0 || now < time + autoSilence) {
                setFiredState(context, instance);
            } else {
                setMissedState(context, instance);
            }
        } else if (instance.alarmState == SNOOZE_STATE) {
            updateState(context, instance, SNOOZE_STATE);
            AlarmNotifications.showSnooze(context, instance);
            scheduleChange(context, instance, time, FIRED_STATE);
        } else if (time - reminderMillis(context) <= now) {
            setUpcomingState(context, instance);
        } else {
            setSilentState(context, instance);
        }
    }

    public static void setSilentState(Context context, AlarmInstance instance) {
        updateState(context, instance, SILENT_STATE);
        AlarmNotifications.cancel(context, instance);
        long time = instance.getAlarmTime().getTimeInMillis();
        scheduleChange(context, instance, time - reminderMillis(context), UPCOMING_STATE);
    }

    public static void setUpcomingState(Context context, AlarmInstance instance) {
        updateState(context, instance, UPCOMING_STATE);
        AlarmNotifications.showUpcoming(context, instance);
        scheduleChange(context, instance, instance.getAlarmTime().getTimeInMillis(), FIRED_STATE);
    }

    public static void setFiredState(Context context, AlarmInstance instance) {
        updateState(context, instance, FIRED_STATE);
        AlarmNotifications.cancel(context, instance);
        AlarmService.start(context, instance);
        long autoSilence = autoSilenceMillis(context);
        if (autoSilence >= 0) {
            scheduleChange(context, instance, instance.getAlarmTime().getTimeInMillis() + autoSilence, MISSED_STATE);
        } else {
            cancelScheduledChange(context, instance);
        }
    }

    /** Stops the ringing and rings again after the snooze length; showToast says until when. */
    public static void setSnoozeState(Context context, AlarmInstance instance, boolean showToast) {
        AlarmService.stop(context, instance);
        int minutes = new PreferencesManager(context).getSnoozeDuration();
        Calendar snoozeEnd = Calendar.getInstance();
        snoozeEnd.add(Calendar.MINUTE, minutes);
        instance.setAlarmTime(snoozeEnd);
        updateState(context, instance, SNOOZE_STATE);
        AlarmNotifications.showSnooze(context, instance);
        scheduleChange(context, instance, instance.getAlarmTime().getTimeInMillis(), FIRED_STATE);
        if (showToast) {
            String time = DateFormat.getTimeFormat(context).format(instance.getAlarmTime().getTime());
            String text = context.getString(R.string.alarm_is_snoozed, time);
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
        }
    }

    public static void setMissedState(Context context, AlarmInstance instance) {
        AlarmService.stop(context, instance);
        instance.alarmState = MISSED_STATE;
        AlarmNotifications.showMissed(context, instance);
        finishInstance(context, instance);
    }

    public static void setDismissState(Context context, AlarmInstance instance) {
        AlarmService.stop(context, instance);
        AlarmNotifications.cancel(context, instance);
        finishInstance(context, instance);
    }

    /** Stops everything an instance has going before it is deleted by its alarm's editor. */
    public static void unregisterInstance(Context context, AlarmInstance instance) {
        AlarmService.stop(context, instance);
        AlarmNotifications.cancel(context, instance);
        cancelScheduledChange(context, instance);
    }

    /** Re-applies every instance and gives enabled alarms without one their next instance. */
    public static void fixAlarmInstances(Context context) {
        ContentResolver resolver = context.getContentResolver();
        for (AlarmInstance instance : AlarmInstance.getInstances(resolver, null)) {
            setAlarm(context, instance);
        }
        for (Alarm alarm : Alarm.getAlarms(resolver, "enabled=?", "1")) {
            if (AlarmInstance.getInstanceByAlarmId(resolver, alarm.getId()) == null) {
                setAlarm(context, AlarmInstance.addInstance(resolver, alarm.createInstanceAfter(Calendar.getInstance())));
            }
        }
    }

    /** Deletes the instance, then moves its alarm on: next instance, delete after use, or off. */
    private static void finishInstance(Context context, AlarmInstance instance) {
        ContentResolver resolver = context.getContentResolver();
        cancelScheduledChange(context, instance);
        AlarmInstance.deleteInstance(resolver, instance.mId);
        Alarm alarm = instance.mAlarmId == null ? null : Alarm.getAlarm(resolver, instance.mAlarmId);
        if (alarm == null) {
            return;
        }
        if (alarm.getDaysOfWeek().isRepeating()) {
            Calendar after = Calendar.getInstance();
            if (instance.getAlarmTime().after(after)) {
                after = instance.getAlarmTime();
            }
            setAlarm(context, AlarmInstance.addInstance(resolver, alarm.createInstanceAfter(after)));
        } else if (alarm.getDeleteAfterUse()) {
            Alarm.deleteAlarm(resolver, alarm.getId());
        } else {
            alarm.setEnabled(false);
            Alarm.updateAlarm(resolver, alarm);
        }
    }

    private static void updateState(Context context, AlarmInstance instance, int state) {
        instance.alarmState = state;
        AlarmInstance.updateInstance(context.getContentResolver(), instance);
    }

    private static PendingIntent schedulePendingIntent(Context context, AlarmInstance instance, int state, int flags) {
        return PendingIntent.getBroadcast(context, SCHEDULE_REQUEST_CODE,
                createStateChangeIntent(context, instance, state), flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /** One pending change per instance: a new one replaces the previous one. */
    private static void scheduleChange(Context context, AlarmInstance instance, long timeMillis, int state) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent operation = schedulePendingIntent(context, instance, state, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            // Without the exact-alarm permission only an inexact alarm may be set.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMillis, operation);
        } else if (state == FIRED_STATE) {
            // Tapping the system's next-alarm indicator opens the app.
            PendingIntent showIntent = PendingIntent.getActivity(context, 0,
                    new Intent(context, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(timeMillis, showIntent), operation);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMillis, operation);
        }
    }

    private static void cancelScheduledChange(Context context, AlarmInstance instance) {
        PendingIntent operation = schedulePendingIntent(context, instance, -1, PendingIntent.FLAG_NO_CREATE);
        if (operation != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(operation);
            operation.cancel();
        }
    }

    /** Minutes before the alarm at which the upcoming notification shows. */
    private static long reminderMillis(Context context) {
        return new PreferencesManager(context).getAlarmNotificationReminderTime() * 60000L;
    }

    /** Ringing time before an alarm counts as missed; -1 (never) rings until handled. */
    private static long autoSilenceMillis(Context context) {
        int minutes = new PreferencesManager(context).getAutoSilence();
        return minutes < 0 ? -1L : minutes * 60000L;
    }
}
