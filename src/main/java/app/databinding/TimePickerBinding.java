/*
 * Holds the three NumberPickers of the time picker (hour, minute and period) in final fields that
 * the constructor assigns once. The ScrollPicker root argument is not stored in any field.
 * rootView is a public mutable field that callers may assign directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lorvirio.clock.time.alarmclock.views.ScrollPicker;
import com.shawnlin.numberpicker.NumberPicker;

public final class TimePickerBinding {

    @NonNull public final NumberPicker hourPicker;
    @NonNull public final NumberPicker minutePicker;
    @NonNull public final NumberPicker periodPicker;

    /** Root view; the constructor leaves it unset */
    public View rootView;

    /** Constructor with root parent and child views */
    public TimePickerBinding(@NonNull ScrollPicker root,
                              @NonNull NumberPicker hourPicker,
                              @NonNull NumberPicker minutePicker,
                              @NonNull NumberPicker periodPicker) {
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.periodPicker = periodPicker;
    }
}
