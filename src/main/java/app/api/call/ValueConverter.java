/*
 * Parses preference strings into objects of a given class and writes objects back as JSON, through
 * one Gson instance shared by every converter; convert and fromJson parse identically.
 */
package app.api.call;

import com.google.gson.Gson;

/** Converts preference strings to values and back, through Gson. */
public final class ValueConverter {
    private static final Gson GSON = new Gson();

    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    public Object convert(Class type, String value) {
        return GSON.fromJson(value, type);
    }

    public Object fromJson(Class type, String json) {
        return GSON.fromJson(json, type);
    }

    public String serialize(Object value) {
        return GSON.toJson(value);
    }
}
