/*
 * Base activity for the settings screens. On creation it reads dark mode and language from
 * preferences through a lazily built PreferencesManager, then applies night mode, theme and locale
 * in that order.
 */
package app.alarm.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import app.clock.PreferencesManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import locale.LocaleHelper;

public abstract class BaseSettingsActivity extends AppCompatActivity {

    public final Lazy settingsLazy;

    public BaseSettingsActivity() {
        LazyValueFactory settingsInitializer = new LazyValueFactory(3, this);
        this.settingsLazy = LazyKt.lazy(settingsInitializer);
    }

    /**
     * The manager is built on the first call and reused by later ones.
     */
    public final PreferencesManager getSettings() {
        return (PreferencesManager) settingsLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean darkMode = getSettings().getPreferences().getBoolean("dark_mode", false);
        // 2 and 1 are AppCompatDelegate's night-yes and night-no modes; the language falls back to
        // "en" when no code is stored.
        AppCompatDelegate.setDefaultNightMode(darkMode ? 2 : 1);

        setTheme(2132082764);
        String languageCode = getSettings().getPreferences()
                .getString("key_language_code", "en");
        Intrinsics.checkNotNull(languageCode);
        LocaleHelper.setLocale(this, languageCode);
    }

}
