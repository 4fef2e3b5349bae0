/*
 * Runs one alarm state-change broadcast off the main thread: AlarmStateHelper applies the intent,
 * and the finally block closes the receiver's PendingResult and drops the shared wake lock, even
 * when handling throws.
 */
package tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alarms.AlarmStateHelper;
import power.WakeLockHolder;

/** AlarmStateManager's work on the worker thread: apply the state change, then close the broadcast. */
public final class AlarmAlertTask implements Runnable {
    public final Context context;
    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;

    public AlarmAlertTask(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        this.context = context;
        this.intent = intent;
        this.pendingResult = pendingResult;
    }

    @Override
    public void run() {
        try {
            AlarmStateHelper.handleIntent(context, intent);
        } finally {
            // Until finish() is called, the system treats the broadcast as still running.
            pendingResult.finish();
            WakeLockHolder.release();
        }
    }
}
