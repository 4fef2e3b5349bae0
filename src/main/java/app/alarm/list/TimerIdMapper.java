package app.alarm.list;

import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a Timer to its mId as a String, so id 7 becomes "7".
 */
public final class TimerIdMapper implements E5.l_2 {
    @Override
    public Object i(Object obj) {
        Timer timer = (Timer) obj;
        Intrinsics.checkNotNullParameter(timer, "it");
        return String.valueOf(timer.getId());
    }
}
