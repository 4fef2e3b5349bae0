/*
 * Maps a Timer to its id as a string. A null argument throws before getId is called.
 */
package app.alarm.list;

import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimerIdMapper implements Function1 {
    @Override
    public Object invoke(Object obj) {
        Timer timer = (Timer) obj;
        Intrinsics.checkNotNullParameter(timer, "it");
        return String.valueOf(timer.getId());
    }
}
