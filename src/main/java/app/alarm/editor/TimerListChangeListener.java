/*
 * Keeps the timer screen in step with the timer changes reported through TimerChangeListener. Each
 * event first calls refreshState and then adds one step of its own: restarting ticks, redrawing
 * the list, or scrolling to the new row.
 */
package app.alarm.editor;



import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.modelClass.Timer;

import kotlin.jvm.internal.Intrinsics;
import listener.TimerChangeListener;

public final class TimerListChangeListener implements TimerChangeListener {
    public final TimerFragment host;

    public TimerListChangeListener(TimerFragment timerFragment) {
        this.host = timerFragment;
    }

    @Override // M1.TimerChangeListener
    public final void timerUpdated(Timer before, Timer after) {
        Intrinsics.checkNotNullParameter(after, "after");
        this.host.refreshState();
        // Ticking starts only when a timer moves out of the reset state; other updates just
        // refresh.
        if (before.isReset() && !after.isReset()) {
            this.host.startTicking();
        }
    }

    @Override // M1.TimerChangeListener
    public final void timerRemoved(Timer timer) {
        this.host.refreshState();
        // The list is redrawn only while it still has rows left after the removal.
        if (this.host.getTimerAdapter().getItemCount() > 0) {
            this.host.getTimerAdapter().notifyDataSetChanged();
        }
    }

    @Override // M1.TimerChangeListener
    public final void timerAdded(Timer timer) {
        this.host.refreshState();
        // indexOf relies on Timer equality; -1 means the adapter does not hold this timer, and
        // then no scroll happens.
        int index = this.host.getTimerAdapter().getTimers().indexOf(timer);
        if (index != -1) {
            RecyclerView recyclerView = this.host.getBinding().recyclerView;
            recyclerView.smoothScrollToPosition(index);
        }
    }
}
