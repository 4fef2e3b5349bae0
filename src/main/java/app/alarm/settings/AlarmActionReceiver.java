/*
 * Receives broadcasts for an AlarmActivity and turns them into calls on that activity. The
 * receiver reads the activity's alarmHandled flag, logger and powerButtonAction, and calls its
 * snooze, dismiss and finish methods. The receiver keeps only its kind and the activity, so every
 * decision uses the activity's state at the moment a broadcast arrives. While alarmHandled is
 * true, neither kind acts on a broadcast.
 */
package app.alarm.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvirio.clock.time.alarmclock.activity.AlarmActivity;

import app.alarm.AlarmAction;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 handles the alarm's own action broadcasts, any other kind handles screen on/off.
public final class AlarmActionReceiver extends BroadcastReceiver {
    public final int kind;
    public final AlarmActivity activity;

    public AlarmActionReceiver(AlarmActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                AlarmActivity alarmActivity = activity;
                alarmActivity.logger.verbose("Received broadcast: %s", action);
                // Once the alarm has been handled, later action broadcasts are only logged as
                // ignored, so a late DISMISS or SNOOZE cannot act again through this receiver.
                if (!alarmActivity.alarmHandled) {
                    if (action != null) {
                        // The hash code is a cheap pre-check. Each branch still compares the full
                        // action string with equals, so an action whose hash matches but whose
                        // text differs falls through to the unknown-broadcast log.
                        int hashCode = action.hashCode();
                        if (hashCode != 555611570) {
                            if (hashCode != -2100424114) {
                                if (hashCode == -523090914 && action.equals("com.lorvirio.clock.time.alarmclock_DISMISS")) {
                                    alarmActivity.dismiss();
                                    alarmActivity.finish();
                                    alarmActivity.logger.info("Unknown broadcast: %s", action);
                                    return;
                                }
                            } else if (action.equals("com.lorvirio.clock.time.alarmclock_DONE")) {
                                // DONE closes the screen without calling snooze or dismiss.
                                alarmActivity.finish();
                                alarmActivity.logger.info("Unknown broadcast: %s", action);
                                return;
                            }
                        } else if (action.equals("com.lorvirio.clock.time.alarmclock_SNOOZE")) {
                            // SNOOZE calls snooze first and then runs the same dismiss-and-finish
                            // pair as DISMISS.
                            alarmActivity.snooze();
                            alarmActivity.dismiss();
                            alarmActivity.finish();
                            alarmActivity.logger.info("Unknown broadcast: %s", action);
                            return;
                        }
                        alarmActivity.logger.info("Unknown broadcast: %s", action);
                        return;
                    }
                    // A broadcast with no action is dropped here; only the verbose receipt line
                    // above records it.
                    return;
                }
                alarmActivity.logger.verbose("Ignored broadcast: %s", action);
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Screen broadcasts with no action, or with any action other than screen off or
                // screen on, are ignored.
                if (intent.getAction() == null) {
                    return;
                }
                if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF") && !Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_ON")) {
                    return;
                }
                AlarmActivity owner = activity;
                if (owner.alarmHandled) {
                    return;
                }
                // The stored power-button setting decides the outcome. SNOOZE snoozes and DISMISS
                // dismisses. Any other value, including null, leaves the activity untouched and
                // does not finish it.
                AlarmAction alarmAction = owner.powerButtonAction;
                if (alarmAction == AlarmAction.SNOOZE) {
                    owner.snooze();
                } else if (alarmAction == AlarmAction.DISMISS) {
                    owner.dismiss();
                }
        }
    }
}
