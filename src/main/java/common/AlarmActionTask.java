/*
 * A Runnable that carries an alarm, an action kind and an activity. When kind is 1, run dismisses
 * the alarm through HandleCalls and logs it; any other kind does nothing.
 */
package common;

import android.app.Activity;

import com.lorvirio.clock.time.alarmclock.activity.HandleCalls;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;

/** Work on one alarm picked in SelectionActivity; kind 1 dismisses it (run off the main thread). */
public final class AlarmActionTask implements Runnable {
    public final Alarm alarm;
    public final int kind;
    public final Activity activity;

    public AlarmActionTask(Alarm alarm, int kind, Activity activity) {
        this.alarm = alarm;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                HandleCalls.dismissAlarm(alarm, activity);
                // The log runs after dismissAlarm, so it appears only if dismissAlarm returns
                // normally.
                HandleCalls.logger.d("Alarm dismissed: " + alarm);
                break;
        }
    }
}
