package app.alarm.tasks;

import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a world-clock city row (item_world_clock_city): name, live clock and offset text.
 */
public final class CityRowBinding {
    public final ConstraintLayout root;
    public final TextView cityName;
    public final TextClock clock;
    public final TextView offsetDiff;

    // The last argument only told the merged binding classes apart.
    public CityRowBinding(ConstraintLayout root, TextView cityName, TextClock clock, TextView offsetDiff, int kind) {
        this.root = root;
        this.cityName = cityName;
        this.clock = clock;
        this.offsetDiff = offsetDiff;
    }
}
