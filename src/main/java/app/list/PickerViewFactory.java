/*
 * Kotlin Function0 that inflates the time picker layout into the given ScrollPicker and returns a
 * TimePickerBinding. The binding holds the hour, minute and day-period NumberPicker children. The
 * children are checked in that order, and the first one missing ends the call with a
 * NullPointerException naming its resource.
 */
package app.list;

import androidx.viewbinding.ViewBindings;
import app.databinding.TimePickerBinding;

import android.content.Context;
import android.view.LayoutInflater;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.views.ScrollPicker;
import com.shawnlin.numberpicker.NumberPicker;
import kotlin.jvm.functions.Function0;

public final class PickerViewFactory implements Function0 {

    public final Context context;
    public final ScrollPicker picker;

    public PickerViewFactory(Context context, ScrollPicker picker) {

        this.context = context;
        this.picker = picker;
    }

    @Override
    public final Object invoke() {
        LayoutInflater inflater = LayoutInflater.from(context);
        ScrollPicker scrollPicker = picker;
        // A null picker fails before any inflation, with the message "parent".
        if (scrollPicker == null) {
            throw new NullPointerException("parent");
        }
        // Inflating into the picker attaches the views to it, which is where the lookups below
        // search.
        inflater.inflate(2131558574, scrollPicker);
        // Remembers the id of the first child that could not be found.
        int id = R.id.hourPicker;
        NumberPicker hourPicker = (NumberPicker) ViewBindings.findChildViewById(scrollPicker, R.id.hourPicker);
        if (hourPicker != null) {
            id = R.id.minutePicker;
            NumberPicker minutePicker = (NumberPicker) ViewBindings.findChildViewById(scrollPicker, R.id.minutePicker);
            if (minutePicker != null) {
                id = R.id.dayPeriodPicker;
                NumberPicker dayPeriodPicker = (NumberPicker) ViewBindings.findChildViewById(scrollPicker, R.id.dayPeriodPicker);
                if (dayPeriodPicker != null) {
                    return new TimePickerBinding(scrollPicker, hourPicker, minutePicker, dayPeriodPicker);
                }
            }
        }
        // id holds the first child not found: minutePicker, for example, when the hour picker
        // exists but the minute picker does not.
        String resourceName = scrollPicker.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
