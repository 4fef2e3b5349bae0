/*
 * Dispatches a click to one of several behaviours chosen by kind, with first and second holding
 * the objects that behaviour works on, cast to the expected types inside each case. The behaviours
 * are: closing the city search, toggling a city's selection, choosing a language, applying a timer
 * preset, or reporting an alarm selection. The creator must pair each kind with matching argument
 * types, because a mismatch surfaces as a ClassCastException only when the click happens.
 */
package app.alarm.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvirio.clock.time.alarmclock.activity.CitySelectionActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;
import com.lorvirio.clock.time.alarmclock.modelClass.City;
import com.lorvirio.clock.time.alarmclock.modelClass.LanguageModelClass;
import com.lorvirio.clock.time.alarmclock.views.ScrollPicker;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.clock.TimerDurationBinding;
import app.clock.AlarmUpdateHandler;
import app.clock.TimerDurationDialog;
import app.alarm.list.CityAdapter;
import app.alarm.list.CityViewHolder;
import app.alarm.list.LanguageAdapter;
import app.alarm.list.LanguageViewHolder;
import app.databinding.CitySelectionBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0, 1, 2 and 4 have their own cases, and any other value,
     * including 3, reports an alarm selection.
     */
    public final int kind;
    /**
     * Cast per kind to the search binding, city adapter, language holder, timer dialog or alarm
     * update handler.
     */
    public final Object first;
    /**
     * Cast per kind to the city activity, city holder, language adapter, Context or Alarm,
     * matching the same kinds as first.
     */
    public final Object second;

    /**
     * Arguments come in the order (first, kind, second), which differs from the field order.
     */
    public ActionClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object extra = this.second;
        Object owner = this.first;
        switch (this.kind) {
            case 0:
                // The focus is cleared and the text emptied before closeSearch runs, so the
                // activity closes the search with an empty query; clearing the Editable also lets
                // any TextWatcher on the field see the text become empty.
                CitySelectionBinding binding = (CitySelectionBinding) owner;
                binding.searchInput.clearFocus();
                binding.searchInput.getText().clear();
                ((CitySelectionActivity) extra).closeSearch();
                return;
            case 1:
                CityViewHolder holder = (CityViewHolder) extra;
                // The city is looked up at the adapter position of the click and toggled in the
                // adapter's selectedCities set, so a second tap on the same row removes it again.
                int position = holder.getBindingAdapterPosition();
                CityAdapter adapter = (CityAdapter) owner;
                City city = (City) adapter.getItem(position);
                Set<City> selectedCities = adapter.selectedCities;
                if (selectedCities.contains(city)) {
                    selectedCities.remove(city);
                } else {
                    Intrinsics.checkNotNull(city);
                    selectedCities.add(city);
                }
                position = holder.getBindingAdapterPosition();
                // Only this row is refreshed, with the "selected" payload, which lets the adapter
                // rebind just the selection state instead of the whole row.
                adapter.notifyItemRangeChanged(position, 1, "selected");
                return;
            case 2:
                LanguageViewHolder languageHolder = (LanguageViewHolder) owner;
                int languagePosition = languageHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, reported while the holder is not bound to an
                // item; the size check also drops taps on a position past the current list.
                if (languagePosition != -1) {
                    LanguageAdapter languageAdapter = (LanguageAdapter) extra;
                    if (languagePosition < languageAdapter.languages.size()) {
                        String languageCode = ((LanguageModelClass) languageAdapter.languages.get(languageHolder.getBindingAdapterPosition())).getLanguageCode();
                        Intrinsics.checkNotNullParameter(languageCode, "<set-?>");
                        // The code is stored on the adapter and notifyDataSetChanged rebinds every
                        // row against it; for example, tapping the row at position 2 makes that
                        // item's code the adapter's languageCode.
                        languageAdapter.languageCode = languageCode;
                        languageAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                TimerDurationDialog editorHolder = (TimerDurationDialog) owner;
                // Every preset layout is first reset to the same background and a uniform tint;
                // the ColorStateList has one empty state set, which matches every view state.
                Iterator iterator = ((List) editorHolder.presetViews.getValue()).iterator();
                while (iterator.hasNext()) {
                    LinearLayout layout = (LinearLayout) iterator.next();
                    layout.setBackgroundResource(2131230883);
                    layout.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{((Context) extra).getColor(2131099703)}));
                }
                // The tapped view then gets its own background with the tint removed, so it stands
                // out from the reset presets.
                view.setBackgroundResource(2131231068);
                view.setBackgroundTintList(null);
                // The view tag carries the preset length in minutes; for example, tag "15" sets
                // the picker to 0 h 15 min 0 s. A tag that does not parse leaves the picker
                // unchanged, although the highlight has already moved.
                Integer minutes = StringsKt.toIntOrNull(view.getTag().toString());
                if (minutes != null) {
                    int minuteValue = minutes;
                    TimerDurationBinding pickerBinding = editorHolder.binding;
                    ((ScrollPicker) pickerBinding.scrollPicker).setHours(0);
                    ((ScrollPicker) pickerBinding.scrollPicker).setMinutes(minuteValue);
                    ((ScrollPicker) pickerBinding.scrollPicker).setSeconds(0);
                    return;
                }
                return;
            // Kind 3 and any unlisted kind land here, and the alarm is reported with false as the
            // second argument.
            default:
                ((AlarmUpdateHandler) owner).onAlarmSelected((Alarm) extra, false);
                return;
        }
    }
}
