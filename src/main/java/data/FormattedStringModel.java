package data;

import android.content.Context;

import android.util.ArrayMap;

/** The formatted-string model: weekday names built once by the screens that need them. */
public final class FormattedStringModel {
    public final Context context;
    /** Full weekday names keyed by Calendar day; null until first built. */
    public ArrayMap<Integer, String> longWeekdayNames;

    public FormattedStringModel(Context context) {
        this.context = context;
    }
}
