/*
 * Plain holder bundling a Context, an Intent and an Activity so the three travel together as one
 * value.
 */
package app.alarm.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class LaunchParams {
    public final Context context;
    public final Intent intent;
    public final Activity activity;

    public LaunchParams(Context context, Intent intent, Activity activity) {
        this.context = context;
        this.intent = intent;
        this.activity = activity;
    }
}
