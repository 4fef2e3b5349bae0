/*
 * Runs registered callbacks on the main looper's handler once a day, shortly after local midnight
 * plus each callback's own offset. addMidnightCallback wraps the caller's runnable in a
 * self-rescheduling runnable and records the pair. removeCallback uses that record to cancel the
 * wrapper. The delay is computed again after each run from the current time.
 */
package com.lorvirio.clock.time.alarmclock.modelClass;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/** Runs callbacks on the main thread just after each midnight (plus a per-callback offset). */
public final class PeriodicCallbackModel {
    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Maps each caller's runnable to the wrapper actually posted, because the handler only knows
     * the wrapper and removeCallbacks needs that exact object.
     */
    private final Map<Runnable, Runnable> scheduled = new LinkedHashMap<>();

    public PeriodicCallbackModel(Context context) {
        this.context = context;
    }

    /** Adding the same runnable again replaces its earlier schedule. */
    public void addMidnightCallback(Runnable runnable, long offsetMs) {
        // Cancelling first keeps at most one pending wrapper per runnable, so adding it twice does
        // not make it run twice each night.
        removeCallback(runnable);
        Runnable repeating = new Runnable() {
            @Override
            public void run() {
                runnable.run();
                // The next delay is measured from when this run happens, just after midnight, so
                // it targets the following midnight rather than the one just passed.
                handler.postDelayed(this, delayToNextMidnight(offsetMs));
            }
        };
        scheduled.put(runnable, repeating);
        handler.postDelayed(repeating, delayToNextMidnight(offsetMs));
    }

    public void removeCallback(Runnable runnable) {
        Runnable repeating = scheduled.remove(runnable);
        if (repeating != null) {
            handler.removeCallbacks(repeating);
        }
    }

    static long delayToNextMidnight(long offsetMs) {
        Calendar next = Calendar.getInstance();
        long now = next.getTimeInMillis();
        next.add(Calendar.DAY_OF_YEAR, 1);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // The result is the time from now to the next local midnight plus the offset. For example,
        // at 23:30:00.000 with a 100 ms offset it is 1,800,000 + 100 = 1,800,100 ms.
        return next.getTimeInMillis() - now + offsetMs;
    }
}
