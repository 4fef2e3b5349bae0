package app.city;

import java.util.regex.Pattern;

/**
 * Characters that city search ignores: spaces, hyphens, dots and apostrophes.
 */
public final class CityPatterns {
    public static final Pattern PATTERN = Pattern.compile("[ \\-.']");

    private CityPatterns() {
    }
}
