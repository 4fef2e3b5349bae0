package app.clock;

import android.content.SharedPreferences;

import app.api.call.ValueConverter;

/** A preference handle: the store, the key, the default value and the converter for stored strings. */
public class PrefIntAccessor {
    public SharedPreferences preferences;
    public String key;
    public Object defaultValue;
    public ValueConverter converter;

    public PrefIntAccessor(SharedPreferences preferences, ValueConverter converter) {
        this.preferences = preferences;
        this.converter = converter;
    }

    public PrefIntAccessor(SharedPreferences preferences, String key, ValueConverter converter) {
        this.preferences = preferences;
        this.key = key;
        this.converter = converter;
    }

    public PrefIntAccessor(Object defaultValue, SharedPreferences preferences, String key, ValueConverter converter, int unused) {
        this.defaultValue = defaultValue;
        this.preferences = preferences;
        this.key = key;
        this.converter = converter;
    }

    /** The store and key are set later by the owner. */
    public PrefIntAccessor(int unused) {
    }

    public SharedPreferences getPrefs() {
        return preferences;
    }
}
