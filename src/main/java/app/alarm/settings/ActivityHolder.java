package app.alarm.settings;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

/**
 * Holds the MainActivity for U0.e_2 users and adds no behaviour.
 */
public final class ActivityHolder implements U0.e_2 {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
