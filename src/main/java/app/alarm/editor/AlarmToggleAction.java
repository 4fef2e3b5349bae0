package app.alarm.editor;

import android.widget.ImageView;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;

import kotlin.Unit;

/**
 * A row toggle held back because the app lacks a permission the alarm needs. Kind 0: on the main
 * thread (through the row's toggle view) the missing permissions are requested, and the alarm is
 * switched once that request is over.
 */
public final class AlarmToggleAction implements Runnable {
    public final AlarmsFragment fragment;
    public final Alarm alarm;
    public final boolean enabled;
    public final int position;
    public final ImageView toggleView;
    public final int kind;

    public AlarmToggleAction(AlarmsFragment fragment, Alarm alarm, boolean enabled, int position, ImageView toggleView, int kind) {
        this.fragment = fragment;
        this.alarm = alarm;
        this.enabled = enabled;
        this.position = position;
        this.toggleView = toggleView;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            toggleView.post(() -> MainActivity.permissionManager.startPermissionRequests(() -> {
                fragment.setAlarmEnabled(alarm, enabled, position);
                return Unit.INSTANCE;
            }));
        }
    }
}
