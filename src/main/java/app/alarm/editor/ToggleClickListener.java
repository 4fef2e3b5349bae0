/*
 * Handles two stopwatch buttons, told apart by index. Index 0 switches between the paused and
 * running states. Any other index records a lap while running and resets otherwise.
 */
package app.alarm.editor;

import android.view.View;

import com.lorvirio.clock.time.alarmclock.modelClass.Stopwatch;

public final class ToggleClickListener implements View.OnClickListener {
    public final int index;
    public final StopwatchFragment owner;

    public ToggleClickListener(StopwatchFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                StopwatchFragment owner = this.owner;
                Stopwatch stopwatch = StopwatchFragment.getStopwatch();
                boolean running = stopwatch.isRunning();
                if (running) {
                    // Both branches read the running state before calling the fragment, so the
                    // choice depends on the state at the time of the click.
                    owner.showPausedState();
                } else {
                    owner.showRunningState();
                }
                return;
            default:
                StopwatchFragment owner2 = this.owner;
                Stopwatch stopwatch2 = StopwatchFragment.getStopwatch();
                if (stopwatch2.isRunning()) {
                    owner2.recordLap();
                } else {
                    owner2.showResetState();
                }
                return;
        }
    }
}
