/*
 * Shows a list of world clocks headed by today's date. setCityList puts an entry for the device's
 * default time zone first and submits a copy of the list. Position 0 is always created and bound
 * as the date header, which reads no item. Every later position binds a City to a row whose
 * TextClock is set to that city's zone, and also starts TimeZoneOffsetLoader on a background
 * coroutine with the city, the adapter and the holder, so bind does not wait for it.
 */
package app.alarm.list;



import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;
import app.alarm.tasks.CityRowBinding;
import app.clock.AlarmUtils;
import app.databinding.LabelRowBinding;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.modelClass.City;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CityListAdapter extends ListAdapter {

    /**
     * One diff callback is shared by every instance and handed to ListAdapter to compare old and
     * new lists.
     */
    public static final ModelDiffCallback DIFF_CALLBACK = new ModelDiffCallback(3);

    public final Context context;

    /**
     * A skeleton that names only the fields: abbreviated weekday, abbreviated month, two-digit day
     * and four-digit year. getBestDateTimePattern orders these fields and adds punctuation for the
     * default locale.
     */
    public final String dateSkeleton = "EEEMMMddyyyy";

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    public final LayoutInflater inflater;

    public CityListAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
    }

    @Override
    public int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type depends only on position, not on the item. onCreateViewHolder relies on 0 meaning the header.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        if (recyclerViewHolder instanceof DateHeaderViewHolder) {
            DateHeaderViewHolder viewHolder = (DateHeaderViewHolder) recyclerViewHolder;

            TextView textView = (TextView) viewHolder.binding.label;
            String skeleton = viewHolder.adapter.dateSkeleton;
            Intrinsics.checkNotNullParameter(skeleton, "dateSkeleton");
            // The locale is read and new Date() is formatted on each bind, so the header text
            // changes only when the row is bound again.
            Locale locale = Locale.getDefault();
            String pattern = DateFormat.getBestDateTimePattern(locale, skeleton);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
            String dateString = simpleDateFormat.format(new Date());
            Intrinsics.checkNotNullExpressionValue(dateString, "format(...)");
            textView.setText(dateString);
        } else if (recyclerViewHolder instanceof CityClockViewHolder) {
            CityClockViewHolder cityHolder = (CityClockViewHolder) recyclerViewHolder;

            // getItem is reached only for positions above 0, because position 0 always yields a
            // DateHeaderViewHolder.
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            City city = (City) item;

            TimeZone timeZone = city.getTimeZone();
            String id = timeZone.getID();
            TextClock textClock = (TextClock) cityHolder.binding.clock;
            // Passing the zone id makes the TextClock tick in the city's zone instead of the
            // device zone.
            textClock.setTimeZone(id);

            CharSequence amPmLabel = AlarmUtils.getAmPmLabel(0.7f);

            // TextClock chooses between the 12-hour and the 24-hour format from the system's
            // 24-hour setting, so both are set on every bind.
            textClock.setFormat12Hour(amPmLabel);

            CharSequence format = AlarmUtils.getShortTimePattern();

            textClock.setFormat24Hour(format);

            TextView textView = (TextView) cityHolder.binding.cityName;
            textView.setText(city.getName());

            // A new CoroutineScope on Dispatchers.Default is made for each bind and not kept, and
            // launch returns at once. The loader receives the city, this adapter and the holder.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeZoneOffsetLoader(city, cityHolder.adapter, cityHolder, null));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Starts as the TextClock id, which is the id reported when a TextClock lookup fails. Each
        // later check moves it to the id about to be looked up, so the exception names the first
        // missing view.
        int missingId = 2131362015;
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate;
        LayoutInflater layoutInflater = this.inflater;
        // viewType 0 comes only from position 0. The header layout must contain the label
        // TextView, a TextClock and a FrameLayout. The TextClock is checked but not placed in the
        // binding.
        if (viewType == 0) {
            inflate = layoutInflater.inflate(2131558498, recyclerView, false);
            TextView tvMain = (TextView) ViewBindings.findChildViewById(inflate, 2131361987);
            if (tvMain != null) {
                if ((TextClock) ViewBindings.findChildViewById(inflate, 2131362015) != null) {
                    missingId = 2131362087;
                    FrameLayout group = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362087);
                    if (group != null) {
                        LabelRowBinding binding = new LabelRowBinding((ConstraintLayout) inflate, tvMain, group, 3);
                        return new DateHeaderViewHolder(this, binding);
                    }
                }
            } else {
                missingId = 2131361987;
            }
        } else {
            // Any other view type gets a city row, which needs a name TextView, a TextClock and
            // the offsetDiff TextView.
            inflate = layoutInflater.inflate(2131558446, recyclerView, false);
            TextView cityName = (TextView) ViewBindings.findChildViewById(inflate, 2131361951);
            if (cityName != null) {
                TextClock clock = (TextClock) ViewBindings.findChildViewById(inflate, 2131362015);
                if (clock != null) {
                    missingId = 2131362120;
                    TextView offsetDiff = (TextView) ViewBindings.findChildViewById(inflate, 2131362120);
                    if (offsetDiff != null) {
                        CityRowBinding binding = new CityRowBinding((ConstraintLayout) inflate, cityName, clock, offsetDiff, 2);
                        return new CityClockViewHolder(this, binding);
                    }
                }
            } else {
                missingId = 2131361951;
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * ListAdapter ignores a submit of the very list instance it already holds. Because a new list
     * is made each time, a caller can pass the same list again after changing it and still get a
     * diff.
     */
    @Override
    public void submitList(List list) {
        // Copies the list, so later changes to the caller's list do not reach the list given to
        // super.submitList.
        super.submitList(new ArrayList<>(list));
    }

    /**
     * Builds the shown list from a placeholder City for the device's default zone, then the given
     * cities in their order. The placeholder fills position 0, which is bound as the date header,
     * so 3 cities yield 4 items at positions 1 to 3.
     */
    public final void setCityList(final List<City> list) {
        ArrayList arrayList = new ArrayList();
        TimeZone timezone = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(timezone, "getDefault(...)");
        arrayList.add(new City(null, 0, null, "Main Clock", "", timezone));
        arrayList.addAll(list);
        submitList(arrayList);
    }
}
