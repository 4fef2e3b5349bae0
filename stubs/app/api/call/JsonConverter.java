// Shim: renamed Gson use; fromJson(type, json) = new Gson().fromJson(json, type) (arguments swapped), the int is unused.
package app.api.call;

import com.google.gson.Gson;

public final class JsonConverter {
    public JsonConverter(int kind) {
    }

    public <T> T fromJson(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }
}
