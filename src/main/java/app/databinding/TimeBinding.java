package app.databinding;

import android.widget.TextView;

/**
 * Binding of the time view inside a row. kind tells the rows apart (5: the alarm row).
 */
public final class TimeBinding {
    public final int kind;
    public final TextView timeText;

    public TimeBinding(int kind, TextView timeText) {
        this.kind = kind;
        this.timeText = timeText;
    }
}
