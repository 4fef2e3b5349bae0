/*
 * Refreshes the stopwatch time display and reposts itself while the stopwatch is not reset and the
 * fragment is attached.
 */
package app.alarm.editor;

import app.clock.AlarmUtils;

import com.lorvirio.clock.time.alarmclock.modelClass.Stopwatch;

public final class StopwatchTicker implements Runnable {
    public final StopwatchFragment owner;

    public StopwatchTicker(StopwatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.isAdded() && this.owner.getActivity() != null) {
            long start = AlarmUtils.getElapsedRealtime();
            this.owner.updateTimeDisplay();
            Stopwatch stopwatch = StopwatchFragment.getStopwatch();
            if (!stopwatch.isReset()) {
                long refreshInterval = stopwatch.isPaused() ? 500 : 25;
                // Time spent in the update is subtracted from the wait. For example, if start is
                // 1000, the interval is 25 and the clock now reads 1010, the delay is 15. If the
                // update took longer than the interval, the delay is clamped to 0.
                long delay = Math.max(0L, (start + refreshInterval) - AlarmUtils.getElapsedRealtime());
                owner.getBinding().timeText.postDelayed(this, delay);
            }
        }
    }
}
