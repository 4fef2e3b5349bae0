package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Applies the app language chosen on the language screen. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** Sets the default locale and the context's configuration to lang; returns the context. */
    public static Context setLocale(Context context, String lang) {
        Locale locale = Locale.forLanguageTag(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
