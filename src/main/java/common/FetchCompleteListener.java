/*
 * A completion listener for a remote config fetch. It builds a JSON object from the ad keys whose
 * values are non-empty, stores it in preferences under adsDataV1 when it holds any keys, and then
 * runs the callback. The callback runs whether or not the task succeeded; only the log records the
 * outcome.
 */
package common;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import app.util.AdState;

/**
 * When the remote config fetch completes (kind 1), copies the ad settings it holds into the
 * stored ads JSON, then runs the callback. Keys the config lacks keep their stored or default
 * values.
 */
public final class FetchCompleteListener implements OnCompleteListener<Boolean> {
    private static final String[] NUMBER_KEYS = {"adsClick", "interPrSession"};
    private static final String[] STRING_KEYS = {"googleAppOpenResume", "googleAppOpenSplash",
            "googleBanner", "googleInterstitial", "googleLanguageInter", "googleNative",
            "googleNativeLanguage", "googleNativeAfterCall", "mediumRectangleAfterCall"};

    public final FirebaseRemoteConfig remoteConfig;
    public final int kind;
    public final SettingsCallback callback;

    public FetchCompleteListener(FirebaseRemoteConfig remoteConfig, int kind, SettingsCallback callback) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        JsonObject json = new JsonObject();
        // A non-empty string value is the test for presence, and getBoolean on it gives the flag.
        if (remoteConfig.getString("adsStatus").length() > 0) {
            json.addProperty("adsStatus", remoteConfig.getBoolean("adsStatus"));
        }
        for (String key : NUMBER_KEYS) {
            if (remoteConfig.getString(key).length() > 0) {
                // Numbers are stored as longs; for example, a value "3" for adsClick becomes 3.
                json.addProperty(key, remoteConfig.getLong(key));
            }
        }
        for (String key : STRING_KEYS) {
            if (remoteConfig.getString(key).length() > 0) {
                json.addProperty(key, remoteConfig.getString(key));
            }
        }
        // If no key had a value, the stored JSON stays as it was. Otherwise it is replaced by this
        // object, which holds only the keys found in this fetch.
        if (json.size() > 0) {
            AdState.sharedPreferences.edit().putString("adsDataV1", json.toString()).apply();
        }
        Log.e("AdsManager2", "fetchData done: " + task.isSuccessful());
        // This also runs when the fetch failed, so the callback always gets to proceed.
        callback.invoke();
    }
}
