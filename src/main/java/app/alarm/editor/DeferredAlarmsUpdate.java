package app.alarm.editor;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;

import java.util.List;

/**
 * A list update held back while the alarm list animates; applied once the animations finish.
 */
public final class DeferredAlarmsUpdate implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    public final AlarmsFragment fragment;
    public final List<? extends Alarm> alarms;
    public final long timestamp;

    public DeferredAlarmsUpdate(AlarmsFragment fragment, List<? extends Alarm> alarms, long timestamp) {
        this.fragment = fragment;
        this.alarms = alarms;
        this.timestamp = timestamp;
    }

    @Override
    public void onAnimationsFinished() {
        fragment.updateAlarms(alarms, timestamp);
    }
}
