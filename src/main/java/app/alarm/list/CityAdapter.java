/*
 * Feeds cities to the city picker list, showing each city's name, its current local time on a
 * 12-hour clock with AM/PM, and a check box for membership in the selected set. Rows are diffed by
 * ModelDiffCallback kind 1, which matches cities by id. A single Calendar is shared by all rows
 * and is reset to now and to the row's time zone on each bind. The fast scroller's popup shows the
 * first letter of the city at a position.
 */
package app.alarm.list;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.clock.RingtonePreviewKlaxon;

import com.lorvirio.clock.time.alarmclock.activity.CitySelectionActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.City;
import app.databinding.ItemCityPickerBinding;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;

public final class CityAdapter extends ListAdapter implements RecyclerViewFastScroller.OnPopupViewUpdate {
    /**
     * Held as a static because the callback keeps no state apart from its kind.
     */
    public static final ModelDiffCallback CITY_DIFF = new ModelDiffCallback(1);
    public final Context context;
    public final Calendar calendar;
    /**
     * Cities currently checked; every bind and every "selected" payload reads the check state from
     * membership in this set.
     */
    public final LinkedHashSet selectedCities;
    public final LayoutInflater inflater;

    public CityAdapter(CitySelectionActivity citySelectionActivity) {
        super(CITY_DIFF);
        Intrinsics.checkNotNullParameter(citySelectionActivity, "context");
        this.context = citySelectionActivity;
        this.inflater = LayoutInflater.from(citySelectionActivity);
        this.calendar = Calendar.getInstance();
        this.selectedCities = new LinkedHashSet();
        // Each bind sets the instant to the current time again, then the row's time zone.
        this.calendar.setTimeInMillis(System.currentTimeMillis());
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        if (recyclerViewHolder instanceof CityViewHolder) {
            CityViewHolder viewHolder = (CityViewHolder) recyclerViewHolder;
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            City city = (City) item;
            ItemCityPickerBinding layoutBinding = viewHolder.binding;
            ((TextView) layoutBinding.nameText).setText(city.getName());
            // The shared calendar is moved to the current instant before its zone is set.
            // Otherwise it would still hold the instant from the previous bind or from
            // construction, and the time would be stale.
            viewHolder.adapter.calendar.setTimeInMillis(System.currentTimeMillis());
            // Changing only the zone keeps the instant but changes the fields read by DateFormat.
            // For example, 14:05 in that zone is formatted by "hh:mm a" as "02:05 PM".
            viewHolder.adapter.calendar.setTimeZone(city.getTimeZone());
            ((TextView) layoutBinding.timeText).setText(DateFormat.format("hh:mm a", viewHolder.adapter.calendar));
            ((CheckBox) layoutBinding.checkBox).setChecked(viewHolder.adapter.selectedCities.contains((City) viewHolder.adapter.getItem(viewHolder.getAbsoluteAdapterPosition())));
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position, List list) {
        Intrinsics.checkNotNullParameter(list, "payloads");
        // A lone "selected" payload only refreshes the check box
        if (!list.isEmpty() && Intrinsics.areEqual(list, RingtonePreviewKlaxon.singletonListOf("selected"))) {
            if (recyclerViewHolder instanceof CityViewHolder) {
                CityViewHolder viewHolder = (CityViewHolder) recyclerViewHolder;
                ((CheckBox) viewHolder.binding.checkBox).setChecked(viewHolder.adapter.selectedCities.contains((City) viewHolder.adapter.getItem(viewHolder.getAbsoluteAdapterPosition())));
                return;
            }
            return;
        }
        onBindViewHolder(recyclerViewHolder, position);
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The binding is assembled by hand: each required child is looked up in turn, and
        // missingId tracks the one being searched, so the exception names the first child that is
        // absent.
        View inflate = this.inflater.inflate(2131558447, recyclerView, false);
        int missingId = 2131361951;
        TextView nameText = (TextView) ViewBindings.findChildViewById(inflate, 2131361951);
        if (nameText != null) {
            missingId = 2131361952;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361952);
            if (checkBox != null) {
                missingId = 2131361954;
                TextView timeText = (TextView) ViewBindings.findChildViewById(inflate, 2131361954);
                if (timeText != null) {
                    ItemCityPickerBinding binding = new ItemCityPickerBinding((ConstraintLayout) inflate, nameText, checkBox, timeText);
                    return new CityViewHolder(this, binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /** getItem(position), public for the row click listener. */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    @Override // com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller.OnPopupViewUpdate
    public final void onUpdate(int position, TextView popupTextView) {
        Intrinsics.checkNotNullParameter(popupTextView, "popupTextView");
        popupTextView.setBackground(ContextCompat.getDrawable(this.context, 2131231074));
        popupTextView.setTextAppearance(2132083876);
        CharSequence name = ((City) getItem(position)).getName();
        Intrinsics.checkNotNullParameter(name, "<this>");
        if (name.length() != 0) {
            popupTextView.setText(String.valueOf(name.charAt(0)));
        } else {
            throw new NoSuchElementException("Char sequence is empty.");
        }
    }
}
