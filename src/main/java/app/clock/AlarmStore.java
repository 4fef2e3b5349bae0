package app.clock;

import android.content.Context;

import com.lorvirio.clock.time.alarmclock.fragments.AddAlarmFragment;

/**
 * What the alarm editor's listeners store changes through: its update handler and its context.
 */
public final class AlarmStore {
    public final AlarmUpdateHandler updateHandler;
    public final Context context;

    public AlarmStore(AddAlarmFragment fragment, AlarmUpdateHandler updateHandler) {
        this.updateHandler = updateHandler;
        this.context = fragment.requireContext();
    }
}
