package app.alarm.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

import java.util.Map;

import app.alarm.editor.StopwatchFragment;
import data.RingtoneModel;

/**
 * One receiver for several owners; kind says which: 0 the main screen waiting for the user to
 * unlock, 3 the ringtone model on a locale change, 8 the stopwatch tab on a stopwatch update.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ActionReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0: {
                // Registered once, so it removes itself after the phone-state receiver is set up.
                MainActivity activity = (MainActivity) target;
                activity.registerPhoneStateReceiver();
                activity.unregisterReceiver(this);
                return;
            }
            case 3:
                // Titles are localized, so the cache is dropped.
                ((Map) ((RingtoneModel) target).titleCache).clear();
                return;
            default:
                ((StopwatchFragment) target).refreshUi();
                return;
        }
    }
}
