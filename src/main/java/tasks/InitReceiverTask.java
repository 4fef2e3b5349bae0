package tasks;

import android.content.BroadcastReceiver;
import android.content.Context;

import alarms.AlarmStateHelper;
import app.clock.DebugLog;
import power.WakeLockHolder;

/**
 * InitReceiver's work on the worker thread. Kind 3: after boot, a time, time-zone or locale change
 * or an app update, every alarm instance is put back into the state its time calls for and
 * scheduled again (AlarmManager forgets its alarms on reboot); then the broadcast is closed.
 */
public final class InitReceiverTask implements Runnable {
    public final Context context;
    public final int kind;
    public final BroadcastReceiver.PendingResult pendingResult;

    public InitReceiverTask(Context context, int kind, BroadcastReceiver.PendingResult pendingResult) {
        this.context = context;
        this.kind = kind;
        this.pendingResult = pendingResult;
    }

    @Override
    public void run() {
        try {
            if (kind == 3) {
                AlarmStateHelper.fixAlarmInstances(context);
                DebugLog.log("AlarmInitReceiver finished");
            }
        } finally {
            pendingResult.finish();
            WakeLockHolder.release();
        }
    }
}
