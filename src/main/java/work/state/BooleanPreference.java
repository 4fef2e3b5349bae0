package work.state;

import android.content.SharedPreferences;

import app.alarm.SettingsModel;
import app.clock.PreferenceHandle;

/**
 * A preference handle that can also listen to its store: each change is handed to the settings
 * model, when one is set.
 */
public final class BooleanPreference extends PreferenceHandle implements SharedPreferences.OnSharedPreferenceChangeListener {
    public SettingsModel model;

    public BooleanPreference() {
        super(0);
    }

    public BooleanPreference(int unused) {
        super(unused);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (model != null) {
            model.onPreferenceChanged(key);
        }
    }
}
