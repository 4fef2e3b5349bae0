package app.alarm

import com.lorvirio.clock.time.alarmclock.R

/** The main-screen tabs in pager order, with the fragment class, bottom-bar item and title of each. */
enum class TabType(val className: String, val menuItemId: Int, val labelResId: Int) {
    ALARMS("app.alarm.editor.AlarmsFragment", R.id.nav_alarm, R.string.tab_alarm),
    CLOCK("app.alarm.editor.ClockFragment", R.id.nav_clock, R.string.tab_clock),
    TIMERS("app.alarm.editor.TimerFragment", R.id.nav_timer, R.string.tab_timer),
    STOPWATCH("app.alarm.editor.StopwatchFragment", R.id.nav_stopwatch, R.string.tab_stopwatch)
}
