package app.alarm.editor;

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

import J.i;
import J.j;
import J.n_2;
import kotlin.jvm.internal.Intrinsics;
import s5.Lazy;

import java.util.Calendar;

/**
 * Toggles one weekday of the alarm being edited and restyles its button. dayIndex indexes both
 * dayButtons and the settings' calendar-day list.
 */
public final class DayToggleClickListener implements View.OnClickListener {
    public final AddAlarmFragment fragment;
    public final int dayIndex;

    public DayToggleClickListener(AddAlarmFragment addAlarmFragment, int i) {
        this.fragment = addAlarmFragment;
        this.dayIndex = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        boolean zIsChecked = ((CompoundButton) view).isChecked();
        AddAlarmFragment addAlarmFragment = this.fragment;
        Alarm alarm = addAlarmFragment.alarm;
        int i2 = this.dayIndex;
        // With no alarm loaded, only the button style and repeat label change and nothing is
        // stored.
        if (alarm != null) {
            AlarmStore alarmStore = (AlarmStore) addAlarmFragment.alarmStore.getValue();
            alarmStore.getClass();
            Calendar calendarInstance = Calendar.getInstance();
            Intrinsics.checkNotNull(calendarInstance);
            Calendar nextAlarmTime = alarm.getNextAlarmTime(calendarInstance);
            Lazy lazyInstance = DataModel.instance;
            // Maps the button position to the day number whose bit is set in daysOfWeek, so the
            // display order and the bit order may differ.
            int iIntValue = ((Number) DataModel.getInstance().getWeekdayOrder().getCalendarDays().get(i2)).intValue();
            alarm.setDaysOfWeek(alarm.getDaysOfWeek().setBit(iIntValue, zIsChecked));
            Intrinsics.areEqual(nextAlarmTime, alarm.getNextAlarmTime(calendarInstance));
            // The change is stored right away, followed by a 10 ms vibration when enabled.
            alarmStore.alarmController.updateAlarm(alarm, false, false);
            AlarmUtils.vibrateIfEnabled(alarmStore.context, 10L);
        }
        CompoundButton[] compoundButtonArr = addAlarmFragment.dayButtons;
        CompoundButton compoundButton = compoundButtonArr[i2];
        Intrinsics.checkNotNull(compoundButton);
        // The style follows the button's checked state read again here, not the zIsChecked value
        // used for storage.
        if (compoundButton.isChecked()) {
            TextView textView = compoundButtonArr[i2];
            Intrinsics.checkNotNull(textView);
            Resources resourcesN2 = addAlarmFragment.n();
            ThreadLocal threadLocal = n_2.a;
            textView.setTextColor(j.a(resourcesN2, R.color.purple, null));
            View view2 = compoundButtonArr[i2];
            Intrinsics.checkNotNull(view2);
            view2.setBackground(i.a(addAlarmFragment.n(), R.drawable.new_shape_button, null));
        } else {
            TextView textView2 = compoundButtonArr[i2];
            Intrinsics.checkNotNull(textView2);
            Resources resourcesN3 = addAlarmFragment.n();
            ThreadLocal threadLocal2 = n_2.a;
            textView2.setTextColor(j.a(resourcesN3, R.color.day_button_text_color, null));
            View view3 = compoundButtonArr[i2];
            Intrinsics.checkNotNull(view3);
            view3.setBackground(null);
        }
        addAlarmFragment.updateRepeatLabel();
    }
}
