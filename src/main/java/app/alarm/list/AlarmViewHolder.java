/*
 * Holds one row of the alarm list and binds an Alarm into it through separate methods for the
 * time, label, toggle, repeat days and one-off day text. The constructor wires the card, delete
 * and dismiss views once, to ItemClickListener kinds 0, 1 and 2. The toggle listener is instead
 * replaced on every bindToggle because it carries the bound alarm. Disabled alarms are dimmed to
 * 0.63 alpha, and their time and label use the regular typeface; enabled alarms are drawn at full
 * alpha, and their time and label are bold. The adapter's context supplies the content resolver
 * and the weekday strings.
 */
package app.alarm.list;

import android.content.ContentResolver;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.alarm.DataModel;
import app.alarm.settings.ItemActionListener;
import app.databinding.AlarmItemBinding;

import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;
import com.lorvirio.clock.time.alarmclock.modelClass.Weekdays;
import com.lorvirio.clock.time.alarmclock.views.AlarmTextTime;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class AlarmViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row binding; every bind method writes into its child views.
     */
    public final AlarmItemBinding binding;

    /**
     * Owning adapter; listeners and bind methods reach its items, context and fragment through it.
     */
    public final AlarmAdapter adapter;

    public AlarmViewHolder(AlarmAdapter alarmAdapter, AlarmItemBinding alarmItemBinding) {
        super(alarmItemBinding.root);
        this.adapter = alarmAdapter;
        this.binding = alarmItemBinding;
        // These listeners look up the alarm from the holder's binding position at click time, so
        // the set created here stays correct when the row is recycled for another alarm.
        ItemClickListener cardClickListener = new ItemClickListener(alarmAdapter, this, alarmItemBinding, 0);
        alarmItemBinding.cardView.setOnClickListener(cardClickListener);
        ItemClickListener deleteClickListener = new ItemClickListener(alarmAdapter, this, alarmItemBinding, 1);
        alarmItemBinding.deleteButton.setOnClickListener(deleteClickListener);
        ItemClickListener dismissClickListener = new ItemClickListener(alarmAdapter, this, alarmItemBinding, 2);
        alarmItemBinding.dismissButton.setOnClickListener(dismissClickListener);
    }

    /**
     * Pushes the hour and minute into the custom time view, then calls updateTime so the view
     * shows them. The enabled state then picks the alpha and typeface.
     */
    public final void bindTime(Alarm alarm) {
        float alpha;
        AlarmTextTime alarmTextTime = (AlarmTextTime) this.binding.timeLayout.timeText;
        int hour = alarm.getHour();
        int minutes = alarm.getMinutes();
        alarmTextTime.hour = hour;
        alarmTextTime.minute = minutes;
        alarmTextTime.updateTime();
        if (alarm.getEnabled()) {
            alpha = 1.0f;
        } else {
            alpha = 0.63f;
        }
        alarmTextTime.setAlpha(alpha);
        Typeface typeface = Typeface.DEFAULT;
        if (alarm.getEnabled()) {
            typeface = Typeface.DEFAULT_BOLD;
        }
        alarmTextTime.setTypeface(typeface);
    }

    public final void bindLabel(Alarm alarm) {
        float alpha;
        // An empty label returns early. The row shows a placeholder string in the regular typeface
        // at 0.63 alpha whatever the enabled state, and no content description is set on this
        // path.
        if (alarm.getLabel().length() == 0) {
            TextView textView = this.binding.labelText;
            textView.setText(textView.getContext().getString(2132017529));
            textView.setTypeface(Typeface.DEFAULT);
            textView.setAlpha(0.63f);
            return;
        }
        Alarm.Companion companion = Alarm.Companion;
        ContentResolver contentResolver = this.adapter.context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
        boolean hasLabel = true;
        // The alarm is compared with whatever Alarm.getAlarmByLabel returns for the label "Wake-up
        // alarm". When they are equal, a fixed string is displayed instead of the stored label.
        boolean isWakeUpAlarm = Intrinsics.areEqual(alarm, companion.getAlarmByLabel(contentResolver, "Wake-up alarm"));
        TextView labelView = this.binding.labelText;
        if (isWakeUpAlarm) {
            labelView.setText(labelView.getContext().getString(2132017950));
        } else {
            labelView.setText(alarm.getLabel());
        }
        if (alarm.getLabel().length() <= 0) {
            hasLabel = false;
        }
        // The content description joins a prefix string, a space and the raw stored label. Screen
        // readers therefore hear the stored label even when the wake-up string is the one
        // displayed.
        if (hasLabel) {
            String string = labelView.getContext().getString(2132017679);
            labelView.setContentDescription(string + ' ' + alarm.getLabel());
        } else {
            String noLabel = labelView.getContext().getString(2132017819);
            Intrinsics.checkNotNullExpressionValue(noLabel, "getString(...)");
            labelView.setContentDescription(noLabel);
        }
        labelView.setTypeface(alarm.getEnabled() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (alarm.getEnabled()) {
            alpha = 1.0f;
        } else {
            alpha = 0.63f;
        }
        labelView.setAlpha(alpha);
    }

    public final void bindToggle(Alarm alarm) {
        float alpha;
        ImageView toggleView = this.binding.toggleView;
        // The icon resource switches on the enabled state. A fresh ItemActionListener of kind 1 is
        // attached on every bind, so a tap acts on this alarm and not on one bound earlier to the
        // recycled row.
        toggleView.setImageResource(alarm.getEnabled() ? 2131230792 : 2131230791);
        if (alarm.getEnabled()) {
            alpha = 1.0f;
        } else {
            alpha = 0.63f;
        }
        toggleView.setAlpha(alpha);
        toggleView.setOnClickListener(new ItemActionListener(this.adapter, this, alarm, 1));
    }

    public final void bindDays(Alarm alarm) {
        float alpha;
        MaterialTextView materialTextView = this.binding.daysText;
        // A repeating alarm shows its day list in DataModel's weekday order, with a separate
        // accessibility string as its content description. A one-off alarm hides the view with
        // GONE (8), so it takes no space.
        if (alarm.getDaysOfWeek().isRepeating()) {
            Weekdays.Order order = DataModel.getInstance().getWeekdayOrder();
            materialTextView.setVisibility(0);
            materialTextView.setText(alarm.getDaysOfWeek().toString(this.adapter.context, order));
            if (alarm.getEnabled()) {
                alpha = 1.0f;
            } else {
                alpha = 0.63f;
            }
            materialTextView.setAlpha(alpha);
            materialTextView.setContentDescription(alarm.getDaysOfWeek().toAccessibilityString(this.adapter.context, order));
            return;
        }
        materialTextView.setVisibility(8);
    }

    public final void bindTomorrow(Alarm alarm) {
        float alpha;
        MaterialTextView materialTextView = this.binding.tomorrowText;
        // The mirror of bindDays. A repeating alarm hides this view; a one-off alarm makes it
        // visible and shows one of two strings chosen by isTomorrow against the current time,
        // dimmed when the alarm is disabled.
        boolean isRepeating = alarm.getDaysOfWeek().isRepeating();
        if (isRepeating) {
            materialTextView.setVisibility(8);
            return;
        }
        Alarm.Companion companion = Alarm.Companion;
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        boolean isTomorrow = companion.isTomorrow(alarm, calendar);
        materialTextView.setVisibility(0);
        materialTextView.setText(materialTextView.getContext().getString(isTomorrow ? 2132017552 : 2132017551));
        if (alarm.getEnabled()) {
            alpha = 1.0f;
        } else {
            alpha = 0.63f;
        }
        materialTextView.setAlpha(alpha);
    }
}
