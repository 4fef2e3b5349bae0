/*
 * Builds the row views for an ArrayAdapter list of alarm choices. Each row shows the alarm's time
 * and label, then either its repeat days or, for a one-off alarm, one of two day strings. A row is
 * inflated only when no recycled view is passed in, and only that new row gets full-width,
 * wrap-height layout params with a bottom margin; a recycled view keeps the params it was given
 * when it was created. Repeat-day text follows the weekday order held by DataModel.
 */
package app.alarm.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.alarm.DataModel;

import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;
import com.lorvirio.clock.time.alarmclock.modelClass.AlarmSelection;
import com.lorvirio.clock.time.alarmclock.modelClass.Weekdays;
import com.lorvirio.clock.time.alarmclock.views.AlarmTextTime;


import java.util.Calendar;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmSelectionAdapter extends ArrayAdapter<AlarmSelection> {
    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        View inflate;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        if (view == null) {
            // The parent is passed so inflation can resolve the layout params, but attachToRoot is
            // false because the list attaches the row itself; the params are then replaced by the
            // margin params below.
            inflate = LayoutInflater.from(context).inflate(2131558440, viewGroup, false);
            // 64dp bottom margin
            int bottomMargin = (int) TypedValue.applyDimension(1, 64, context.getResources().getDisplayMetrics());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the width and wraps
            // its height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(0, 0, 0, bottomMargin);
            Intrinsics.checkNotNull(inflate);
            inflate.setLayoutParams(layoutParams);
        } else {
            inflate = view;
        }
        // getItem returns null for a null entry, and the check turns that into an exception here
        // rather than a failure later inside getAlarm.
        Object item = getItem(position);
        Intrinsics.checkNotNull(item);
        Alarm alarm = ((AlarmSelection) item).getAlarm();
        View findViewById = inflate.findViewById(2131362015);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        AlarmTextTime alarmTextTime = (AlarmTextTime) findViewById;
        int hour = alarm.getHour();
        int minutes = alarm.getMinutes();
        // The hour and minute fields are written directly and take effect only when updateTime
        // runs, so updateTime is called after both assignments.
        alarmTextTime.hour = hour;
        alarmTextTime.minute = minutes;
        alarmTextTime.updateTime();
        ((TextView) inflate.findViewById(2131362156)).setText(alarm.getLabel());
        String string;
        // A one-off alarm shows one of two strings, chosen by whether Alarm.isTomorrow returns
        // true for it against a Calendar set to the current moment; a repeating alarm shows its
        // day list instead.
        if (!alarm.getDaysOfWeek().isRepeating()) {
            Alarm.Companion companion = Alarm.Companion;
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
            string = companion.isTomorrow(alarm, instance) ? context.getResources().getString(2132017552) : context.getResources().getString(2132017551);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else {
            Weekdays.Order order = DataModel.getInstance().getWeekdayOrder();
            string = alarm.getDaysOfWeek().toString(context, order);
        }
        ((TextView) inflate.findViewById(2131361990)).setText(string);
        return inflate;
    }

    public AlarmSelectionAdapter(Context context, int resource, List<AlarmSelection> list) {
        super(context, resource, list);
    }
}
