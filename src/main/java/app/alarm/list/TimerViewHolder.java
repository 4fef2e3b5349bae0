/*
 * Holds one timer row's views and draws the row from the timer it resolves. The constructor wires
 * five views to TimerClickListener instances with modes 0 to 4. The adapter sets timerId during
 * binding, and getTimer looks the timer up by that id and falls back to the adapter's list. bind
 * sets the label, the play icon and which state layout shows, then writes the remaining time as
 * hours, minutes and seconds.
 */
package app.alarm.list;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.clock.AlarmUtils;
import binding.TimerRowViews;
import app.alarm.DataModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import kotlin.NoWhenBranchMatchedException;

public final class TimerViewHolder extends RecyclerView.ViewHolder {

    public final TimerRowViews binding;

    public final TimerListAdapter adapter;

    /**
     * Stays -1 until the adapter's onBindViewHolder assigns the bound timer's id.
     */
    public int timerId = -1;

    public TimerViewHolder(TimerListAdapter adapter, TimerRowViews binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        TimerClickListener labelClickListener = new TimerClickListener(adapter, this, 0);
        ((TextView) binding.labelText).setOnClickListener(labelClickListener);
        TimerClickListener stopActionClickListener = new TimerClickListener(adapter, this, 1);
        ((ImageView) binding.moreOption).setOnClickListener(stopActionClickListener);
        // Modes 2 and 4 pass the holder before the adapter, unlike modes 0, 1 and 3.
        TimerClickListener restartButtonClickListener = new TimerClickListener(this, adapter, 2);
        ((ImageView) binding.restartButton).setOnClickListener(restartButtonClickListener);
        TimerClickListener stopTimerClickListener = new TimerClickListener(adapter, this, 3);
        ((RelativeLayout) binding.stopTimerLayout).setOnClickListener(stopTimerClickListener);
        TimerClickListener restartLayoutClickListener = new TimerClickListener(this, adapter, 4);
        ((RelativeLayout) binding.restartLayout).setOnClickListener(restartLayoutClickListener);
    }

    public final Timer getTimer() {
        // reads the data model's lazy instance holder
        Timer timer = DataModel.dataModel().getTimer(this.timerId);
        // With no model timer for this id, for instance while it is still -1, the timer at this
        // holder's binding position in the adapter's current list is used.
        if (timer == null) {
            int position = getBindingAdapterPosition();
            timer = (Timer) this.adapter.getTimers().get(position);
        }
        return timer;
    }

    public final boolean bind() {
        Timer timer = getTimer();
        int labelLength = timer.getLabel().length();
        TimerListAdapter timerListAdapter = this.adapter;
        TimerRowViews timerRowViews = this.binding;
        int textColor;
        // An empty label shows a fixed placeholder string in a different color from a real label.
        if (labelLength == 0) {
            ((TextView) timerRowViews.labelText).setText(timerListAdapter.context.getString(2132017529));
            textColor = ContextCompat.getColor(timerListAdapter.context, 2131099770);
        } else {
            ((TextView) timerRowViews.labelText).setText(timer.getLabel());
            textColor = ContextCompat.getColor(timerListAdapter.context, 2131099686);
        }
        ((TextView) timerRowViews.labelText).setTextColor(textColor);
        ConstraintLayout shownLayout;
        switch (timer.getState()) {
            case RUNNING: {
                ((ImageView) timerRowViews.playButton).setImageResource(2131230956);
                View hiddenLayout = (ConstraintLayout) timerRowViews.stoppedTimerLayout;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE; the running layout is only
                // expanded when not already visible, so rebinding a running row does not call
                // expandLayout again.
                if (hiddenLayout.getVisibility() == 0) {
                    hiddenLayout.setVisibility(8);
                }
                shownLayout = (ConstraintLayout) timerRowViews.timerRunningLayout;
                if (shownLayout.getVisibility() != 0) {
                    AlarmUtils.expandLayout(shownLayout, 0, 3);
                }
                break;
            }
            case RESET: {
                ((ImageView) timerRowViews.playButton).setImageResource(2131230957);
                View hiddenLayout = (ConstraintLayout) timerRowViews.timerRunningLayout;
                if (hiddenLayout.getVisibility() == 0) {
                    hiddenLayout.setVisibility(8);
                }
                shownLayout = (ConstraintLayout) timerRowViews.stoppedTimerLayout;
                if (shownLayout.getVisibility() != 0) {
                    AlarmUtils.expandLayout(shownLayout, 0, 3);
                }
                break;
            }
            // Paused, expired and missed timers only change the icon and leave both layouts as
            // they were.
            case PAUSED:
                ((ImageView) timerRowViews.playButton).setImageResource(2131230957);
                break;
            case EXPIRED:
            case MISSED:
                ((ImageView) timerRowViews.playButton).setImageResource(2131230956);
                break;
            default:
                // Thrown only for a state constant that none of the cases above names.
                throw new NoWhenBranchMatchedException();
        }
        long remainingTime = timer.getRemainingTime();
        boolean negative = remainingTime < 0;
        long absolute = remainingTime >= 0 ? remainingTime : -remainingTime;
        // For 3,725,400 ms this gives hours 1, remainder 125,400, minutes 2, seconds 5 and millis
        // 400, which the step below rounds up to 1 h 2 min 6 s.
        int hours = (int) (absolute / 3600000);
        int remainder = (int) (absolute % 3600000);
        int minutes = remainder / 60000;
        int seconds = (remainder % 60000) / 1000;
        int millis = (remainder % 60000) % 1000;
        // a partial second still counting down is shown as a full second
        if (!negative && millis != 0 && (seconds = seconds + 1) == 60) {
            seconds = 0;
            minutes++;
            if (minutes == 60) {
                minutes = 0;
                hours++;
            }
        }
        String timeText = timerListAdapter.context.getString(2132017667, Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds));
        // U+2212 is the Unicode minus sign. A negative time that shows as all zeros, such as -400
        // ms, gets no sign, while -1,500 ms shows as minus 1 s because negative times are not
        // rounded up.
        String text = negative && (hours != 0 || minutes != 0 || seconds != 0) ? "\u2212".concat(timeText) : timeText;
        ((TextView) timerRowViews.remainingText).setText(text);
        // Returns true unless the timer is reset; the adapter ignores this result.
        return !timer.isReset();
    }
}
