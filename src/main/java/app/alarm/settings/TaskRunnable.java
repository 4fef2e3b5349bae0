/*
 * Runs one of several unrelated actions, chosen by an integer id, on a single stored target. The
 * short cases close an activity or dismiss a dialog. Case 3 reads enabled alarms through the
 * content resolver and keeps those with a live instance. It then either dismisses the matches
 * directly or opens a selection screen. Case 2 snoozes every instance in state 5, and case 0 fills
 * the add-alarm ad container with a banner and resumes ads.
 */
package app.alarm.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;


import com.lorvirio.clock.time.alarmclock.activity.AddAlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.AlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.HandleCalls;
import com.lorvirio.clock.time.alarmclock.activity.LanguageActivity;
import com.lorvirio.clock.time.alarmclock.activity.SelectionActivity;
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;
import com.lorvirio.clock.time.alarmclock.broadcastReceiver.AlarmStateManager;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;

import ads.AdManager;
import app.clock.AlarmListProcessor;
import app.clock.AlarmUtils;
import app.clock.TaggedLogger;
import app.databinding.AddAlarmActivityBinding;
import app.model.AlarmInstance;
import alarms.AlarmStateHelper;
import app.util.AdState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs one of several unrelated actions, chosen by taskId. The target is cast to the type that the
 * chosen id expects, so a target of any other type throws ClassCastException. Ids 0 to 5 and 7
 * have their own cases; any other id does nothing.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Fixed at construction, so a given instance always performs the same case each time run() is
     * called.
     */
    public final int taskId;
    /**
     * Means something different in each case: a Dialog, one of the activities, HandleCalls, or
     * LaunchParams carrying a context, intent and activity.
     */
    public final Object target;

    public TaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }


    /**
     * Each case acts only on its own target. Apart from the dismiss in case 7, nothing
     * here catches exceptions, so they reach the caller.
     */
    @Override
    public final void run() {
        int n = this.taskId;
        switch (n) {
            case 7: {
                Dialog dialog = (Dialog) this.target;
                // A dismiss that throws only produces an error log under the GAds2 tag, so the
                // runnable still completes normally.
                try {
                    dialog.dismiss();
                }
                catch (Exception exception) {
                    StringBuilder stringBuilder = new StringBuilder("showInterstitial: ");
                    stringBuilder.append(exception.getMessage());
                    Log.e("GAds2", stringBuilder.toString());
                }
                break;
            }
            case 5: {
                ((SplashActivity) this.target).finish();
                break;
            }
            case 4: {
                ((LanguageActivity) this.target).finishAffinity();
                break;
            }
            case 3: {
                LaunchParams params = (LaunchParams) this.target;
                Context context = params.context;
                // Kept for the per-alarm instance lookups in the loop below.
                ContentResolver contentResolver = context.getContentResolver();
                String selection = "enabled=?";
                // Only rows whose enabled column equals "1" are returned.
                List list = Alarm.Companion.getAlarms(context.getContentResolver(), selection, new String[]{"1"});
                if (list.isEmpty()) {
                    context.getString(2132017820);
                    HandleCalls.logger.d("No scheduled alarms");
                } else {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        AlarmInstance alarmInstance = AlarmInstance.getInstanceByAlarmId(contentResolver, ((Alarm) iterator.next()).getId());
                        // An alarm survives only if it has an instance whose state is at most 5.
                        // Alarms with no instance or a higher state are removed from the list in
                        // place through the iterator.
                        if (alarmInstance != null && alarmInstance.alarmState <= 5) continue;
                        iterator.remove();
                    }
                    Intent intent = params.intent;
                    String searchMode = intent.getStringExtra("android.intent.extra.alarm.SEARCH_MODE");
                    Intent selectionIntent;
                    // With no search mode and more than one alarm left, the user chooses. For
                    // example, three surviving alarms open SelectionActivity with all three, and
                    // the processor never runs.
                    if (searchMode == null && list.size() > 1) {
                        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on a
                        // plain Context rather than an Activity.
                        selectionIntent = new Intent(context, SelectionActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("com.lorvirio.clock.time.alarmclock.EXTRA_ACTION", 0).putExtra("com.lorvirio.clock.time.alarmclock.EXTRA_ALARMS", (Parcelable[]) list.toArray(new Parcelable[0]));
                    } else {
                        Activity activity = params.activity;
                        // The processor filters the list against the intent, and its matchedAlarms
                        // field is read only after run() returns.
                        AlarmListProcessor alarmListProcessor = new AlarmListProcessor(context, list, intent, activity);
                        alarmListProcessor.run();
                        ArrayList matchedAlarms = alarmListProcessor.matchedAlarms;
                        // Search mode "android.all", or at most one match, dismisses every match
                        // and returns early, so no selection screen starts. Two matches under any
                        // other mode fall through to SelectionActivity instead.
                        if ("android.all".equals(searchMode) || matchedAlarms.size() <= 1) {
                            for (Alarm alarm : (ArrayList<Alarm>) matchedAlarms) {
                                HandleCalls.dismissAlarm(alarm, activity);
                                HandleCalls.logger.d("Alarm dismissed: " + alarm);
                            }
                            return;
                        }
                        selectionIntent = new Intent(context, SelectionActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("com.lorvirio.clock.time.alarmclock.EXTRA_ACTION", 0).putExtra("com.lorvirio.clock.time.alarmclock.EXTRA_ALARMS", (Parcelable[]) matchedAlarms.toArray(new Parcelable[0]));
                    }
                    context.startActivity(selectionIntent);
                    context.getString(2132017845);
                }
                break;
            }
            case 2: {
                Context context = ((HandleCalls) this.target).getApplicationContext();
                // Selects instances in state 5, which this case treats as firing, as its log
                // message says.
                List list = AlarmInstance.getInstances(context.getContentResolver(), "alarm_state=5");
                boolean noneFiring = list.isEmpty();
                TaggedLogger logger = HandleCalls.logger;
                if (noneFiring) {
                    context.getString(2132017818);
                    logger.d("No firing alarms");
                } else {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object[] formatArgs = new Object[1];
                        AlarmInstance alarmInstance = (AlarmInstance) iterator.next();
                        AlarmUtils.assertNotMainThread();
                        // Formats each instance's alarm time using the context's time format, as
                        // the single argument for the string lookup.
                        formatArgs[0] = DateFormat.getTimeFormat(context).format(alarmInstance.getAlarmTime().getTime());
                        context.getString(2132017544, formatArgs);
                        // Snoozes each firing instance in turn and logs one line per instance.
                        AlarmStateHelper.setSnoozeState(context, alarmInstance, true);
                        logger.d("Alarm snoozed: " + alarmInstance);
                    }
                }
                break;
            }
            case 1: {
                ((AlarmActivity) this.target).finish();
                break;
            }
            case 0: {
                AddAlarmActivity activity = (AddAlarmActivity) this.target;
                String screenName = activity.getClass().getSimpleName();
                // The binding's value is cast to AddAlarmActivityBinding to reach the container
                // that receives the banner. The activity's simple class name tags the load.
                FrameLayout frameLayout = ((AddAlarmActivityBinding) activity.binding.getValue()).adViewContainer;
                AdState.loadBanner(activity, frameLayout, screenName);
                // Resumes ads under the fixed key "AddAlarmActivity", not the computed screen
                // name.
                AdManager.resumeAd("AddAlarmActivity");
                break;
            }
        }
    }
}
