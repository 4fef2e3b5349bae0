/*
 * Keeps one stopwatch and its laps in preferences, loading each lazily on first read and writing
 * through on every change. setStopwatch stores the stopwatch's state ordinal and times, clears all
 * laps when the new stopwatch is reset, then notifies listeners. addLap works only while the
 * stopwatch runs: it derives the lap time from the newest lap's total, inserts the lap at the
 * front and persists it. Listeners are called synchronously with no arguments, so they must read
 * the model again.
 */
package app.alarm;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvirio.clock.time.alarmclock.modelClass.Lap;
import com.lorvirio.clock.time.alarmclock.modelClass.Stopwatch;

import app.alarm.editor.DataChangeListener;
import data.NotificationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stopwatch model: the current stopwatch and its laps (newest first), kept in preferences.
 * Listeners hear about every change.
 */
public final class StopwatchModel {

    public final Context context;
    public final SharedPreferences prefs;
    public final List<DataChangeListener> listeners = new ArrayList<>();

    private Stopwatch stopwatch;
    private List<Lap> laps;

    public StopwatchModel(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /**
     * The notification model is accepted and ignored.
     */
    public StopwatchModel(Context context, SharedPreferences prefs, NotificationModel notificationModel) {
        this(context, prefs);
    }

    public Stopwatch getStopwatch() {
        if (stopwatch == null) {
            // The state is stored as its ordinal, so reordering Stopwatch.State would change the
            // meaning of saved values, and an ordinal outside the enum throws. With nothing saved,
            // the stopwatch is reset, with start Long.MIN_VALUE and accumulated 0.
            Stopwatch.State state = Stopwatch.State.values()[prefs.getInt("sw_state", Stopwatch.State.RESET.ordinal())];
            long start = prefs.getLong("sw_start_time", Long.MIN_VALUE);
            long accumulated = prefs.getLong("sw_accum_time", 0L);
            stopwatch = new Stopwatch(state, start, accumulated);
        }
        return stopwatch;
    }

    /** The current stopwatch. */
    public Stopwatch snapshot() {
        return getStopwatch();
    }

    public Stopwatch setStopwatch(Stopwatch newStopwatch) {
        Stopwatch before = getStopwatch();
        // Compared by reference: passing back the instance already held saves nothing and notifies
        // no one.
        if (before != newStopwatch) {
            stopwatch = newStopwatch;
            prefs.edit()
                    .putInt("sw_state", newStopwatch.getState().ordinal())
                    .putLong("sw_start_time", newStopwatch.getLastStartTime())
                    .putLong("sw_accum_time", newStopwatch.getAccumulatedTime())
                    .apply();
            // A reset stopwatch drops every lap, both in memory and in preferences, before
            // listeners hear of it.
            if (newStopwatch.isReset()) {
                clearLaps();
            }
            notifyListeners();
        }
        return newStopwatch;
    }

    /** Laps, newest first. */
    public List<Lap> laps() {
        return Collections.unmodifiableList(mutableLaps());
    }

    /** Records a lap at the current total; null unless the stopwatch runs. */
    public Lap addLap() {
        Stopwatch current = getStopwatch();
        if (!current.isRunning()) {
            return null;
        }
        List<Lap> list = mutableLaps();
        long total = current.getTotalTime();
        // The lap time is computed before the new lap is inserted, so it measures from the newest
        // existing lap. Example: one lap with total 5000 and a current total of 8000 give Lap(2,
        // 3000, 8000), which goes to index 0 and sets sw_lap_count to 2.
        Lap lap = new Lap(list.size() + 1, getLapTime(total), total);
        list.add(0, lap);
        prefs.edit()
                .putInt("sw_lap_count", list.size())
                .putLong("sw_lap_time_" + lap.getLapNumber(), lap.getLapTime())
                .putLong("sw_lap_total_" + lap.getLapNumber(), lap.getAccumulatedTime())
                .apply();
        notifyListeners();
        return lap;
    }

    /** Time of the lap now running, given the stopwatch total. */
    public long getLapTime(long totalTime) {
        List<Lap> list = mutableLaps();
        long previous = list.isEmpty() ? 0L : list.get(0).getAccumulatedTime();
        // Clamped at zero in case the given total is below the newest lap's total.
        return Math.max(0L, totalTime - previous);
    }

    public long getCurrentLapTime(long totalTime) {
        return getLapTime(totalTime);
    }

    public long computeLapTime(long totalTime) {
        return getLapTime(totalTime);
    }

    private List<Lap> mutableLaps() {
        if (laps == null) {
            laps = new ArrayList<>();
            int count = prefs.getInt("sw_lap_count", 0);
            // Read from the highest number down so index 0 holds the newest lap, matching the
            // insertion at the front in addLap.
            for (int number = count; number >= 1; number--) {
                laps.add(new Lap(number, prefs.getLong("sw_lap_time_" + number, 0L), prefs.getLong("sw_lap_total_" + number, 0L)));
            }
        }
        return laps;
    }

    private void clearLaps() {
        SharedPreferences.Editor editor = prefs.edit();
        // mutableLaps loads the list if needed, so every stored lap's keys are found and laps is
        // non-null when it is cleared below.
        for (Lap lap : mutableLaps()) {
            editor.remove("sw_lap_time_" + lap.getLapNumber()).remove("sw_lap_total_" + lap.getLapNumber());
        }
        editor.remove("sw_lap_count").apply();
        laps.clear();
    }

    private void notifyListeners() {
        // A copy is iterated so a listener may add or remove listeners during its callback.
        for (DataChangeListener listener : new ArrayList<>(listeners)) {
            listener.onDataChanged();
        }
    }
}
