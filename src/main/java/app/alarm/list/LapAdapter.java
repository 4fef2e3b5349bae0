/*
 * Shows stopwatch laps in a RecyclerView, reading them from DataModel through getLaps on each call
 * rather than from the list ListAdapter holds. When laps exist, position 0 is the lap still
 * running, computed live from the stopwatch, and positions 1 onward show stored laps in the order
 * getLaps returns them; with no laps there are no rows. Lap and total columns are formatted by
 * formatTime, with digit widths taken from the largest value any row could show. formatLapTime and
 * formatAccumulatedTime remember the last text lengths and rebind all rows when a length changes,
 * unless skipRefresh is true, as it is during binding.
 */
package app.alarm.list;


import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;
import app.alarm.DataModel;
import app.alarm.StopwatchModel;
import app.alarm.UiDataModel;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.modelClass.Lap;
import app.databinding.ItemLapBinding;

import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LapAdapter extends ListAdapter {

    /**
     * Shared by all instances and passed to ListAdapter, though item count and binding read
     * getLaps instead of the submitted list.
     */
    public static final ModelDiffCallback DIFF_CALLBACK = new ModelDiffCallback(2);

    public final Context context;

    public final LayoutInflater inflater;

    /**
     * Length of the last lap-time string built with skipRefresh false. Only formatLapTime writes
     * it, and it compares against this value to decide whether every row must be rebound.
     */
    public int lapTextLength;
    /**
     * Plays the same role as lapTextLength for the total-time column, and only
     * formatAccumulatedTime writes it.
     */
    public int totalTextLength;

    public LapAdapter(AppCompatActivity context) {
        super(DIFF_CALLBACK);
        this.context = context;
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;

        // Stable ids come from getItemId, so RecyclerView can match rows by lap number across
        // notifyDataSetChanged() calls.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // The running-lap row is added only once a lap exists: 0 laps give 0 rows, 3 laps give 4.
        int size = getLaps().size();
        return size + (size == 0 ? 0 : 1);
    }

    @Override
    public long getItemId(int position) {
        int lapNumber;
        List laps = getLaps();
        // Position 0 takes the lap count plus one, 4 with 3 laps, which is also the number its
        // label shows. Other positions use the stored lap's own number.
        if (position == 0) {
            lapNumber = laps.size() + 1;
        } else {
            lapNumber = ((Lap) laps.get(position - 1)).getLapNumber();
        }
        return lapNumber;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int holdersPosition) {
        long accumulatedTime;
        long lapTime;
        int lapNumber;

        LapViewHolder viewHolder = (LapViewHolder) recyclerViewHolder;
        // Position 0 has no stored Lap. Positions from 1 on map to index position - 1 of a fresh
        // getLaps() copy.
        Lap lap = holdersPosition == 0 ? null : (Lap) getLaps().get(holdersPosition - 1);

        LapAdapter adapter = viewHolder.adapter;

        if (lap != null) {
            lapTime = lap.getLapTime();
            lapNumber = lap.getLapNumber();
            accumulatedTime = lap.getAccumulatedTime();
        } else {
            adapter.getClass();
            Lazy scope = DataModel.scope;
            // The running row reads the stopwatch total now and asks DataModel for the lap time at
            // that total, so its text is current only as of this bind.
            accumulatedTime = DataModel.getInstance().getStopwatch().getTotalTime();
            lapTime = DataModel.getInstance().getLapTime(accumulatedTime);
            lapNumber = getLaps().size() + 1;
        }

        // All three texts share one color, chosen by whether viewHolder.getBindingAdapterPosition() is 0.
        int resolve = ContextCompat.getColor(adapter.context, viewHolder.getBindingAdapterPosition() == 0 ? 2131100447 : 2131099770);
        ItemLapBinding binding = viewHolder.binding;
        ((TextView) binding.lapTimeText).setTextColor(resolve);
        ((TextView) binding.totalTimeText).setTextColor(resolve);
        ((TextView) binding.lapNumberText).setTextColor(resolve);

        // Passing true keeps binding from calling notifyDataSetChanged(), even when the text length changes.
        String formattedLapTime = adapter.formatLapTime(true, lapTime);
        ((TextView) binding.lapTimeText).setText(formattedLapTime);

        String formattedTotal = adapter.formatAccumulatedTime(true, accumulatedTime);
        ((TextView) binding.totalTimeText).setText(formattedTotal);

        // The resource is chosen from the total row count, not from this row's lapNumber, so all
        // rows switch together: with 8 laps, 9 < 10 picks the first resource, and with 9 laps, 10
        // picks the second.
        int lapNumberStringRes = getLaps().size() + 1 < 10 ? 2132017683 : 2132017682;
        // lapNumber is boxed as the single format argument of the chosen string.
        String labelText = adapter.context.getString(lapNumberStringRes, new Object[]{lapNumber});
        Intrinsics.checkNotNullExpressionValue(labelText, "getString(...)");
        ((TextView) binding.lapNumberText).setText(labelText);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // All rows use one layout, so viewType is ignored.
        View inflate = inflater.inflate(2131558491, recyclerView, false);
        // missingId always holds the id about to be looked up, so the exception names the first
        // view the layout lacks.
        int missingId = 2131362165;
        TextView lapNumberText = (TextView) ViewBindings.findChildViewById(inflate, 2131362165);
        if (lapNumberText != null) {
            missingId = 2131362166;
            TextView lapTimeText = (TextView) ViewBindings.findChildViewById(inflate, 2131362166);
            if (lapTimeText != null) {
                missingId = 2131362167;
                TextView totalTimeText = (TextView) ViewBindings.findChildViewById(inflate, 2131362167);
                if (totalTimeText != null) {
                    ItemLapBinding binding = new ItemLapBinding((LinearLayout) inflate, lapNumberText, lapTimeText, totalTimeText);
                    return new LapViewHolder(this, binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Width is set by the larger of the current stopwatch total and time, so older rows are padded as
     * wide as the running total. When skipRefresh is false and the text length changed, the new length is
     * stored and notifyDataSetChanged() is called.
     */
    public final String formatAccumulatedTime(boolean skipRefresh, long time) {
        Lazy scope = DataModel.scope;
        // Example: with the stopwatch at 75 s and time at 12 s, widths come from 75 s, so minutes
        // get width 1 because 75 s is under 10 minutes.
        long totalTime = Math.max(DataModel.getInstance().getStopwatch().getTotalTime(), time);

        String timeString = formatTime(totalTime, time);

        int newTotalTextLength = timeString.length();
        if (!skipRefresh && totalTextLength != newTotalTextLength) {
            totalTextLength = newTotalTextLength;
            notifyDataSetChanged();
        }

        return timeString;
    }

    /**
     * Width is set by the longest stored lap or the lap now running, whichever is larger. The
     * running lap is the snapshot total minus the accumulated time of the lap from CollectionsKt.first. With no
     * laps this is 0, and time raises it if larger. The notifyDataSetChanged() rule is the same as in
     * formatAccumulatedTime.
     */
    public final String formatLapTime(boolean skipRefresh, long time) {
        Lazy scope = DataModel.scope;
        StopwatchModel stopwatch = DataModel.getInstance().getStopwatchModel();
        // Throws if there is no stopwatch model. getLaps, by contrast, falls back to an empty
        // list.
        Intrinsics.checkNotNull(stopwatch);
        // Taking a copy lets the max search and first() work on one fixed set of laps.
        List laps = CollectionsKt.toList(stopwatch.laps());
        long runningLapTime;
        if (laps.isEmpty()) {
            runningLapTime = 0L;
        } else {
            Iterator iterator = ((Iterable) laps).iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            // A linear scan for the largest stored lap time. The isEmpty check above guarantees
            // the iterator has at least one element.
            long maxLapTime = ((Lap) iterator.next()).getLapTime();
            while (iterator.hasNext()) {
                long lapTime = ((Lap) iterator.next()).getLapTime();
                if (maxLapTime < lapTime) {
                    maxLapTime = lapTime;
                }
            }
            // Example: laps of 30 s and 45 s, a snapshot total of 100 s and a first lap with 75 s
            // accumulated give a running lap of 25 s. The width basis is then max(45 s, 25 s) = 45
            // s.
            long totalTime = stopwatch.snapshot().getTotalTime() - ((Lap) CollectionsKt.first(laps)).getAccumulatedTime();
            runningLapTime = Math.max(maxLapTime, totalTime);
        }

        // time is included so that a value larger than every lap still gets enough digits.
        long maxTime = Math.max(runningLapTime, time);
        String elapsedTime = formatTime(maxTime, time);
        int length = elapsedTime.length();
        if (!skipRefresh && lapTextLength != length) {
            lapTextLength = length;
            notifyDataSetChanged();
        }
        return elapsedTime;
    }

    /**
     * Splits time into hours, minutes, seconds and hundredths but takes the digit widths from
     * maxTime, so strings built with the same maxTime have matching field widths.
     */
    public static String formatTime(long maxTime, long time) {
        int hours;
        int minutes;
        int seconds;
        int hundredths;
        int width;
        // A zero or negative time shows as all zeros.
        if (time <= 0) {
            hours = 0;
            minutes = 0;
            seconds = 0;
            hundredths = 0;
        } else {
            hours = (int) (time / DateUtils.HOUR_IN_MILLIS);
            time %= DateUtils.HOUR_IN_MILLIS;
            minutes = (int) (time / DateUtils.MINUTE_IN_MILLIS);
            time %= DateUtils.MINUTE_IN_MILLIS;
            seconds = (int) (time / DateUtils.SECOND_IN_MILLIS);
            time %= DateUtils.SECOND_IN_MILLIS;
            // Hundredths truncate the leftover milliseconds, so 459 ms gives 45.
            hundredths = (int) (time / 10);
        }

        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        // The locale's decimal separator joins every field, not only seconds and hundredths.
        char separator = decimalFormatSymbols.getDecimalSeparator();

        StringBuilder stringBuilder = new StringBuilder();

        String minuteString;
        // Below 10 minutes there is no hour field and minutes get width 1. From 10 minutes up to
        // an hour, minutes get width 2. From an hour on, hours appear and minutes are fixed at
        // width 2.
        if (maxTime < DateUtils.MINUTE_IN_MILLIS * 10) {
            width = 1;
            minuteString = UiDataModel.getFormatter().pad(minutes, width);
        } else if (maxTime < DateUtils.HOUR_IN_MILLIS) {
            width = 2;
            minuteString = UiDataModel.getFormatter().pad(minutes, width);
        } else {
            // Hours get one, two or three digits depending on the largest time shown
            if (maxTime < DateUtils.HOUR_IN_MILLIS * 10) {
                width = 1;
            } else if (maxTime < DateUtils.HOUR_IN_MILLIS * 100) {
                width = 2;
            } else {
                width = 3;
            }
            String hourString = UiDataModel.getFormatter().pad(hours, width);
            stringBuilder.append(hourString);
            width = 2;
            stringBuilder.append(separator);
            minuteString = UiDataModel.getFormatter().pad(minutes, width);
        }
        // Example: time 3,723,450 ms with the same maxTime gives hours 1, minutes 2, seconds 3 and
        // hundredths 45. Because maxTime is under 10 hours, the hour width is 1, and the remaining
        // fields use width 2, joined by the separator.
        stringBuilder.append(minuteString).append(separator)
                .append(UiDataModel.getFormatter().pad(seconds, 2))
                .append(separator)
                .append(UiDataModel.getFormatter().pad(hundredths, 2));
        String answer = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(answer, "toString(...)");
        return answer;
    }

    /**
     * Without stopwatch state this returns CollectionsKt.emptyList() instead of null.
     */
    public static List getLaps() {
        Lazy scope = DataModel.scope;
        StopwatchModel stopwatch = DataModel.getInstance().getStopwatchModel();
        final List answer;
        if (stopwatch != null) {
            // toList copies the model's laps, so callers cannot change the model through the
            // returned list.
            answer = CollectionsKt.toList(stopwatch.laps());
        } else {
            answer = CollectionsKt.emptyList();
        }
        return answer;
    }
}
