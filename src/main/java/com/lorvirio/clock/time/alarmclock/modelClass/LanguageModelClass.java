/*
 * Holds an immutable row for a language picker: a language code, two display names and an image.
 * The constructor fills the fields and the getters return them unchanged, with no checks or
 * conversion, so any null passed in is returned as is.
 */
package com.lorvirio.clock.time.alarmclock.modelClass;

import android.graphics.drawable.Drawable;

/** One row of the language screen: code, English name, native name and flag. */
public final class LanguageModelClass {
    private final String languageCode;
    private final String languageName;
    private final String nativeLanguage;
    private final Drawable languageImage;

    public LanguageModelClass(String languageCode, String languageName, String nativeLanguage, Drawable languageImage) {
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.nativeLanguage = nativeLanguage;
        this.languageImage = languageImage;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getNativeLanguage() {
        return nativeLanguage;
    }

    public Drawable getLanguageImage() {
        return languageImage;
    }
}
