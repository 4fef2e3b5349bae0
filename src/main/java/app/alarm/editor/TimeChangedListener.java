/*
 * Refreshes the add-alarm fragment's repeat label each time the time picker's hour or minute
 * changes; the new hour and minute values themselves are not read here.
 */
package app.alarm.editor;

import android.widget.TimePicker;

import com.lorvirio.clock.time.alarmclock.fragments.AddAlarmFragment;

public final class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final AddAlarmFragment fragment;

    public TimeChangedListener(AddAlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        this.fragment.updateRepeatLabel();
    }
}
