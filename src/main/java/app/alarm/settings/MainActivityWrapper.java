package app.alarm.settings;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

/**
 * Holds the MainActivity reference only and has no behaviour.
 */
public final class MainActivityWrapper {
    public final MainActivity activity;

    public MainActivityWrapper(MainActivity activity) {
        this.activity = activity;
    }

}
