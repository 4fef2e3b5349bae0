/*
 * Callback passed to AlarmUtils.animateHeightTo by TimerClickListener. With actionType 0, it
 * expands the running layout and plays the row's Lottie animation through the fragment. With any
 * other value, it expands the stopped layout and resets the timer through DataModel. Both cases
 * use measuredHeight, which TimerClickListener reads from stoppedTimerLayout.
 */
package app.alarm.list;

import app.alarm.DataModel;
import app.alarm.editor.TimerFragment;
import app.clock.AlarmUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TimerLayoutAction implements Function0 {

    public final int actionType;

    public final TimerViewHolder holder;

    /**
     * Captured when the click was handled and not measured again here.
     */
    public final int measuredHeight;

    public final TimerListAdapter adapter;

    public TimerLayoutAction(TimerViewHolder holder, int measuredHeight, TimerListAdapter adapter, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.measuredHeight = measuredHeight;
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        switch (actionType) {
            case 0:
                ConstraintLayout timerRunningLayout = (ConstraintLayout) holder.binding.timerRunningLayout;
                Intrinsics.checkNotNullExpressionValue(timerRunningLayout, "timerRunningLayout");
                AlarmUtils.expandLayout(timerRunningLayout, measuredHeight, 1);
                TimerFragment host = adapter.timerFragment;
                // The timer is read from the holder when invoke runs, not when the action was
                // built.
                Timer mTimer = holder.getTimer();
                LottieAnimationView dummyLottie = (LottieAnimationView) holder.binding.dummyLottie;
                Intrinsics.checkNotNullExpressionValue(dummyLottie, "dummyLottie");
                host.playLottie(mTimer, dummyLottie);
                return Unit.INSTANCE;
            default:
                ConstraintLayout stoppedTimerLayout = (ConstraintLayout) holder.binding.stoppedTimerLayout;
                Intrinsics.checkNotNullExpressionValue(stoppedTimerLayout, "stoppedTimerLayout");
                AlarmUtils.expandLayout(stoppedTimerLayout, measuredHeight, 1);
                host = adapter.timerFragment;
                mTimer = holder.getTimer();

                host.getClass();
                Intrinsics.checkNotNullParameter(mTimer, "timer");
                Lazy scope = DataModel.scope;
                // resetTimer resets the timer, to match the stopped layout, only after its expand
                // call.
                DataModel.getInstance().resetTimer(mTimer);
                return Unit.INSTANCE;

        }
    }
}
