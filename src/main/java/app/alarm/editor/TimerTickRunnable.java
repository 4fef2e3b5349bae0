/*
 * Redraws the visible timer rows about once per second while any of them is still running, by
 * posting itself again on the recycler view.
 */
package app.alarm.editor;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.list.TimerListAdapter;
import app.alarm.list.TimerViewHolder;

public final class TimerTickRunnable implements Runnable {
    public final TimerFragment host;

    public TimerTickRunnable(TimerFragment timerFragment) {
        this.host = timerFragment;
    }

    @Override
    public final void run() {
        // passStart lets the delay subtract the cost of this pass: a pass taking 30 ms schedules
        // the next one 970 ms later, and a pass over 1000 ms schedules it at once with a delay of
        // 0.
        long passStart = SystemClock.elapsedRealtime();
        TimerListAdapter timerAdapter = this.host.getTimerAdapter();
        boolean stillRunning = false;
        int itemCount = timerAdapter.getItemCount();
        int i = 0;
        while (i < itemCount) {
            RecyclerView recyclerView = timerAdapter.recyclerView;
            // Only rows that have a view holder are redrawn; positions without one yield null and
            // do not count as running.
            ViewHolder holder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(i) : null;
            TimerViewHolder timerViewHolder = holder instanceof TimerViewHolder ? (TimerViewHolder) holder : null;
            // A true result from bind keeps the ticking alive for one more round.
            if (timerViewHolder != null && timerViewHolder.bind()) {
                stillRunning = true;
            }
            i++;
        }
        // When nothing is running the runnable is not posted again, so ticks stop until something
        // posts it anew.
        if (!stillRunning) {
            return;
        }
        // Tick again on the next full second while a visible timer still runs
        this.host.getBinding().recyclerView.postDelayed(this, Math.max(0L, 1000 - (SystemClock.elapsedRealtime() - passStart)));
    }
}
