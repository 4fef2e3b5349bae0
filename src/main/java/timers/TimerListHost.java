package timers;

import app.alarm.list.TimerListAdapter;

/**
 * A screen that shows the timer list.
 */
public interface TimerListHost {

    TimerListAdapter getTimerList();
}
