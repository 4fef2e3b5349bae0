package app.api.call;

import app.alarm.editor.AlarmsFragment;
import app.alarm.list.AlarmAdapter;

/**
 * Midnight callback. Kind 8: the alarm tab rebinds its rows, so "today" and "tomorrow" are right
 * for the new day.
 */
public final class MidnightRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public MidnightRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((AlarmAdapter) ((AlarmsFragment) owner).alarmAdapter.getValue()).notifyDataSetChanged();
        }
    }
}
