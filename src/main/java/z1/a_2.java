// Shim: shrunk name of the app's R.styleable (the CircleView attribute indices read by app.list.CircleView).
package z1;

import com.lorvirio.clock.time.alarmclock.R;

public final class a_2 {
    public static final int[] a = R.styleable.CircleView;

    private a_2() {
    }
}
