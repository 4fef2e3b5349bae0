package listener;

import com.lorvirio.clock.time.alarmclock.modelClass.Timer;

/**
 * Told by TimerModel when a timer is added, changed or removed.
 */
public interface TimerChangeListener {

    void timerAdded(Timer timer);

    void timerUpdated(Timer before, Timer after);

    void timerRemoved(Timer timer);
}
