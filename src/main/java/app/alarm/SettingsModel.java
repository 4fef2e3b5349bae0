package app.alarm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import com.lorvirio.clock.time.alarmclock.modelClass.Weekdays;

import app.clock.PreferencesManager;

/** Settings read over the device-protected preferences; the week start comes from the app settings. */
public final class SettingsModel {
    public final Context context;
    public final SharedPreferences prefs;
    public final ArrayList<SharedPreferences.OnSharedPreferenceChangeListener> changeListeners = new ArrayList<>();

    public SettingsModel(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /** week_start: 7 Saturday, 2 Monday, anything else Sunday. */
    public Weekdays.Order getWeekdayOrder() {
        int weekStart = new PreferencesManager(context).getWeekStart();
        if (weekStart == 7) {
            return Weekdays.Order.SAT_TO_FRI;
        }
        if (weekStart == 2) {
            return Weekdays.Order.MON_TO_SUN;
        }
        return Weekdays.Order.SUN_TO_SAT;
    }

    /** Told of every change in the preferences; each listener gets the changed key. */
    public void onPreferenceChanged(String key) {
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onSharedPreferenceChanged(prefs, key);
        }
    }
}
