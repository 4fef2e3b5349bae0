// Stands in for kotlin.reflect.KProperty as the entries of PreferencesManager.preferenceProperties; callers only null-check it.
package app.clock;

public final class PreferenceProperty {
    /** The property's name. */
    public final String name;

    public PreferenceProperty(String name) {
        this.name = name;
    }
}
