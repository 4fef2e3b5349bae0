package app.clock;

import android.content.SharedPreferences;

import app.api.call.ValueConverter;

/** A preference handle: the store, the key, the default value and the converter for stored strings. */
public class PreferenceHandle {
    public SharedPreferences preferences;
    public String key;
    public Object defaultValue;
    public ValueConverter converter;

    public PreferenceHandle(SharedPreferences preferences, ValueConverter converter) {
        this.preferences = preferences;
        this.converter = converter;
    }

    public PreferenceHandle(SharedPreferences preferences, String key, ValueConverter converter) {
        this.preferences = preferences;
        this.key = key;
        this.converter = converter;
    }

    public PreferenceHandle(Object defaultValue, SharedPreferences preferences, String key, ValueConverter converter, int unused) {
        this.defaultValue = defaultValue;
        this.preferences = preferences;
        this.key = key;
        this.converter = converter;
    }

    /** The store and key are set later by the owner. */
    public PreferenceHandle(int unused) {
    }

    public SharedPreferences getPrefs() {
        return preferences;
    }
}
