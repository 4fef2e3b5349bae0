package com.lorvirio.clock.time.alarmclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;

import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import alarms.AlarmStateHelper;
import app.alarm.settings.LaunchParams;
import app.alarm.settings.TaskRunnable;
import app.clock.TaggedLogger;
import app.model.AlarmInstance;

/**
 * Entry point of the voice / intent actions (no UI): DISMISS_ALARM goes to TaskRunnable 3, which
 * matches the alarms or lets the user pick one; SNOOZE_ALARM goes to TaskRunnable 2, which snoozes
 * every firing alarm. Both run on a background thread, and this activity closes at once.
 */
public final class HandleCalls extends Activity {
    public static final TaggedLogger logger = new TaggedLogger("HandleApiCalls");
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent == null ? null : intent.getAction();
        if (AlarmClock.ACTION_DISMISS_ALARM.equals(action)) {
            EXECUTOR.execute(new TaskRunnable(3, new LaunchParams(getApplicationContext(), intent, this)));
        } else if (AlarmClock.ACTION_SNOOZE_ALARM.equals(action)) {
            EXECUTOR.execute(new TaskRunnable(2, this));
        } else {
            logger.d("Unhandled intent: " + action);
        }
        finish();
    }

    /** Dismisses the alarm's current instance (upcoming, snoozed or firing). */
    public static void dismissAlarm(Alarm alarm, Activity activity) {
        Context context = activity.getApplicationContext();
        AlarmInstance instance = AlarmInstance.getInstanceByAlarmId(context.getContentResolver(), alarm.getId());
        if (instance == null) {
            logger.d("No instance to dismiss for " + alarm);
            return;
        }
        AlarmStateHelper.setDismissState(context, instance);
    }
}
