/*
 * Handles a tap on one weekday button of the alarm editor. When the fragment already holds an
 * alarm, the tap sets or clears that weekday's bit in the alarm's repeat days and saves the alarm
 * through the AlarmStore. Without an alarm object only the visual change happens. In both cases
 * the button is restyled as checked or unchecked, and the fragment's repeat label is refreshed.
 */
package app.alarm.editor;

import androidx.core.content.res.ResourcesCompat;
import app.alarm.DataModel;
import app.clock.AlarmStore;
import app.clock.AlarmUtils;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorvirio.clock.time.alarmclock.fragments.AddAlarmFragment;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;
import com.lorvirio.clock.time.alarmclock.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class DayToggleClickListener implements View.OnClickListener {
    public final AddAlarmFragment fragment;
    /**
     * Position of the button in the displayed week, not a Calendar day constant; it indexes both
     * dayButtons and the week order from DataModel.
     */
    public final int dayIndex;

    public DayToggleClickListener(AddAlarmFragment fragment, int dayIndex) {
        this.fragment = fragment;
        this.dayIndex = dayIndex;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The clicked view must be a CompoundButton, and a CompoundButton has already toggled when
        // onClick runs, so checked is the new state.
        boolean checked = ((CompoundButton) view).isChecked();
        AddAlarmFragment addAlarmFragment = this.fragment;
        Alarm alarm = addAlarmFragment.alarm;
        int index = this.dayIndex;
        if (alarm != null) {
            AlarmStore alarmStore = (AlarmStore) addAlarmFragment.alarmStore.getValue();
            Calendar now = Calendar.getInstance();
            Intrinsics.checkNotNull(now);
            Calendar nextAlarmTime = alarm.getNextAlarmTime(now);
            // Turns the display position into the Calendar day value that setBit expects, using
            // DataModel's week order, so the same index can stand for different days under
            // different week starts.
            int calendarDay = ((Number) DataModel.getInstance().getWeekdayOrder().getCalendarDays().get(index)).intValue();
            alarm.setDaysOfWeek(alarm.getDaysOfWeek().setBit(calendarDay, checked));
            Intrinsics.areEqual(nextAlarmTime, alarm.getNextAlarmTime(now));
            // The change is saved at once, then AlarmUtils.vibrateIfEnabled gives a 10 ms buzz.
            alarmStore.updateHandler.updateAlarm(alarm, false, false);
            AlarmUtils.vibrateIfEnabled(alarmStore.context, 10L);
        }
        CompoundButton[] dayButtons = addAlarmFragment.dayButtons;
        CompoundButton button = dayButtons[index];
        Intrinsics.checkNotNull(button);
        // The style follows the button's checked state read again here, not the checked value
        // used for storage.
        if (button.isChecked()) {
            // Checked style: purple text on the new_shape_button background.
            TextView textView = dayButtons[index];
            Intrinsics.checkNotNull(textView);
            Resources resources = addAlarmFragment.getResources();
            textView.setTextColor(ResourcesCompat.getColor(resources, R.color.purple, null));
            View buttonView = dayButtons[index];
            Intrinsics.checkNotNull(buttonView);
            buttonView.setBackground(ResourcesCompat.getDrawable(addAlarmFragment.getResources(), R.drawable.new_shape_button, null));
        } else {
            TextView textView = dayButtons[index];
            Intrinsics.checkNotNull(textView);
            Resources resources = addAlarmFragment.getResources();
            textView.setTextColor(ResourcesCompat.getColor(resources, R.color.day_button_text_color, null));
            View buttonView = dayButtons[index];
            Intrinsics.checkNotNull(buttonView);
            // Unchecked style: the background is removed and the text takes day_button_text_color.
            buttonView.setBackground(null);
        }
        // Runs last, so the repeat label is rebuilt only after both the alarm and the button have
        // changed.
        addAlarmFragment.updateRepeatLabel();
    }
}
