/*
 * Supplies the objects that TimerFragment depends on. Each call to invoke builds a fresh object
 * from the fragment's current activity or binding, so the fragment must be attached for the
 * branches that call requireActivity.
 */
package app.alarm.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import app.alarm.list.TimerListAdapter;
import app.clock.PreferencesManager;

import com.lorvirio.clock.time.alarmclock.helpers.Application;

import kotlin.jvm.functions.Function0;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one dependency of TimerFragment for each action code. Any code outside 0 to 3 returns
 * the three preset rows in display order: first, second, third.
 */
public final class TimerComponentFactory implements Function0 {
    public final int action;
    public final TimerFragment host;

    public TimerComponentFactory(TimerFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                Context context = this.host.requireActivity();
                return new PreferencesManager(context);
            case 1:
                AppCompatActivity activity = (AppCompatActivity) this.host.requireActivity();
                // Application.appInstance must already be set; if it is not, an
                // uninitialized-property exception is thrown and no adapter is built.
                if (Application.appInstance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                SharedPreferences preferences = Application.getDeviceProtectedPreferences(this.host.requireActivity());
                // The fragment is passed to the adapter as its third argument, alongside the
                // activity and the preferences.
                return new TimerListAdapter(activity, preferences, this.host);
            case 2:
                // Both the change listener and the tick runnable keep the fragment, so their
                // callbacks can refresh its views.
                return new TimerListChangeListener(this.host);
            case 3:
                return new TimerTickRunnable(this.host);
            default:
                LinearLayout[] presets = new LinearLayout[3];
                TimerFragment timerFragment = this.host;
                presets[0] = timerFragment.getBinding().firstPreset;
                presets[1] = timerFragment.getBinding().secondPreset;
                presets[2] = timerFragment.getBinding().thirdPreset;
                // asList wraps the array as a fixed-size list of the three bound rows, so it can
                // be iterated but not grown or shrunk.
                return ArraysKt.asList(presets);
        }
    }
}
