package app.clock;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import alarms.AlarmStateHelper;
import app.alarm.tasks.DispatchRunnable;
import app.model.AlarmInstance;

/**
 * Writes alarm changes to the store off the main thread, one at a time and in order, keeps each
 * enabled alarm's next instance scheduled, and reports back on the main thread: "alarm set in ..."
 * as a snackbar on view (a toast when view is null) and an undo snackbar after a delete.
 */
public final class AlarmUpdateHandler {
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    public final Context context;
    public final ViewGroup view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AlarmUpdateHandler(Context context, ViewGroup snackbarAnchor) {
        this.context = context;
        this.view = snackbarAnchor;
    }

    /** For a screen that closes after saving: no snackbar anchor, so the feedback is a toast. */
    public AlarmUpdateHandler(Fragment fragment) {
        this(fragment.requireContext(), null);
    }

    public void addAlarm(Alarm alarm, boolean popToast) {
        WRITER.execute(() -> {
            ContentResolver resolver = context.getContentResolver();
            Alarm.addAlarm(resolver, alarm);
            AlarmInstance instance = alarm.getEnabled() ? scheduleNextInstance(alarm) : null;
            if (popToast && instance != null) {
                mainHandler.post(() -> showAlarmSet(instance));
            }
        });
    }

    /**
     * A minor update (label, vibrate, ringtone) is copied onto the existing instance. Otherwise the
     * instance is replaced by a new one at the alarm's next time, or dropped if the alarm is off.
     */
    public void updateAlarm(Alarm alarm, boolean popToast, boolean minorUpdate) {
        WRITER.execute(() -> {
            ContentResolver resolver = context.getContentResolver();
            Alarm.updateAlarm(resolver, alarm);
            AlarmInstance instance = AlarmInstance.getInstanceByAlarmId(resolver, alarm.getId());
            if (minorUpdate && instance != null) {
                instance.mLabel = alarm.getLabel();
                instance.mVibrate = alarm.getVibrate();
                instance.mRingtone = alarm.getAlert();
                AlarmInstance.updateInstance(resolver, instance);
                return;
            }
            deleteInstances(resolver, alarm.getId());
            instance = alarm.getEnabled() ? scheduleNextInstance(alarm) : null;
            if (popToast && instance != null) {
                AlarmInstance scheduled = instance;
                mainHandler.post(() -> showAlarmSet(scheduled));
            }
        });
    }

    /** Deletes the alarm with its instances, then offers to undo. */
    public void deleteAlarm(Alarm alarm) {
        WRITER.execute(() -> {
            deleteInstances(context.getContentResolver(), alarm.getId());
            boolean deleted = Alarm.deleteAlarm(context.getContentResolver(), alarm.getId());
            mainHandler.post(new DispatchRunnable(deleted, this, alarm));
        });
    }

    /** The undo action of the delete snackbar: the alarm is stored again as a new row. */
    public void onAlarmSelected(Alarm alarm, boolean popToast) {
        addAlarm(alarm, popToast);
    }

    /**
     * Skips the alarm's upcoming instance (AlarmStateHelper.setDismissState: a repeating alarm moves
     * on to its following time, a one-shot alarm is turned off or deleted). An alarm with no
     * instance (switched off) is left alone.
     */
    public void dismissAlarm(Alarm alarm) {
        WRITER.execute(() -> {
            AlarmInstance current = AlarmInstance.getInstanceByAlarmId(context.getContentResolver(), alarm.getId());
            if (current != null) {
                AlarmStateHelper.setDismissState(context, current);
            }
        });
    }

    private AlarmInstance scheduleNextInstance(Alarm alarm) {
        AlarmInstance instance = alarm.createInstanceAfter(Calendar.getInstance());
        AlarmInstance.addInstance(context.getContentResolver(), instance);
        AlarmStateHelper.setAlarm(context, instance);
        return instance;
    }

    /** Stops what the alarm's instances have going (ringing, notifications, timers) and deletes them. */
    private void deleteInstances(ContentResolver resolver, long alarmId) {
        for (AlarmInstance old : AlarmInstance.getInstances(resolver, "alarm_id=?", Long.toString(alarmId))) {
            AlarmStateHelper.unregisterInstance(context, old);
            AlarmInstance.deleteInstance(resolver, old.mId);
        }
    }

    private void showAlarmSet(AlarmInstance instance) {
        long time = instance.getAlarmTime().getTimeInMillis();
        if (view != null) {
            AlarmUtils.INSTANCE.showCountdownSnackbar(view, time);
        } else {
            AlarmUtils.INSTANCE.showCountdownToast(context, time);
        }
    }
}
