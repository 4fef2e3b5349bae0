package app.clock;

import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;

import app.alarm.editor.AlarmsFragment;
import app.alarm.settings.LazyValueFactory;

/**
 * The alarm list's actions on single alarms. Changes go through updateHandler; refreshTask reloads
 * the list from the store (posted shortly after a toggle).
 */
public final class AlarmController {
    public final AlarmUpdateHandler updateHandler;
    public final Runnable refreshTask;
    public final TaggedLogger logger = new TaggedLogger("AlarmController");

    public AlarmController(AlarmsFragment fragment, AlarmUpdateHandler updateHandler) {
        this.updateHandler = updateHandler;
        this.refreshTask = () -> new LazyValueFactory(6, fragment.viewModel.getValue()).invoke();
    }

    /** Skips the alarm's upcoming ring (see AlarmUpdateHandler.dismissAlarm). */
    public void dismiss(Alarm alarm, boolean fromUser) {
        logger.log("Dismissing upcoming alarm " + alarm.getId() + (fromUser ? " (user)" : ""), new Object[0]);
        updateHandler.dismissAlarm(alarm);
    }
}
