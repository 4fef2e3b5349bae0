// Shim: obfuscated name of kotlin.reflect.KProperty (entries of PreferencesManager.preferenceProperties); callers only null-check it.
package L5;

public final class c_2 {
    /** The property's name. */
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}
