package data;

import android.content.Context;
import android.os.SystemClock;

/** The time model: the clocks the other models read. */
public final class TimeModel {
    public Context context;

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
