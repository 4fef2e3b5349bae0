/*
 * ContentObserver whose kind decides how it reacts to a change: refreshing the alarm volume bar,
 * clearing a ringtone title cache, updating silent state, invoking a callback, or refreshing a
 * time view. Android's two-argument onChange forwards by default to the one-argument form. So
 * kinds 0, 1 and 2 are reached through either form, kind 3 only through the URI form, and kind 4
 * is handled directly in both.
 */
package app.alarm.settings;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.lorvirio.clock.time.alarmclock.activity.AlarmSettingsActivity;
import com.lorvirio.clock.time.alarmclock.views.AlarmTextTime;

import java.util.LinkedHashMap;

import settings.SilentSettingsModel;
import data.RingtoneModel;

public final class SettingsObserver extends ContentObserver {

    public final int kind;
    public final Object target;

    public SettingsObserver(int kind, Object target) {
        // With a null Handler, onChange is not posted to a looper but runs on the thread that
        // delivers the notification.
        super(null);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (this.kind) {
            case 0: {
                AlarmSettingsActivity activity = (AlarmSettingsActivity) this.target;
                // Progress is the alarm stream's volume (stream 4, AudioManager.STREAM_ALARM)
                // minus the minimum, so the bar starts at 0; for example, volume 7 with minimum 1
                // gives progress 6.
                activity.getBinding().alarmVolumeSeekBar.setProgress(activity.getAudioManager().getStreamVolume(4) - AlarmSettingsActivity.getMinVolume(activity.getAudioManager()));
                return;
            }
            case 1:
                super.onChange(selfChange);
                ((LinkedHashMap) ((RingtoneModel) this.target).titleCache).clear();
                return;
            case 2:
                ((SilentSettingsModel) this.target).updateSilentState();
                return;
            case 4: {
                AlarmTextTime textTime = (AlarmTextTime) this.target;
                textTime.updateFormat();
                textTime.updateTime();
                return;
            }
            default:
                super.onChange(selfChange);
                return;
        }
    }

    public SettingsObserver(RingtoneModel ringtoneModel) {
        // new Handler() binds to the calling thread's looper, so this constructor must run on a
        // thread that has one.
        super(new Handler());
        this.kind = 1;
        this.target = ringtoneModel;
    }

    public SettingsObserver(Object target, Handler handler, int kind) {
        super(handler);
        this.kind = kind;
        this.target = target;
    }

    public SettingsObserver(SilentSettingsModel observed) {
        super(new Handler());
        this.kind = 2;
        this.target = observed;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        switch (this.kind) {
            case 3:
                super.onChange(selfChange, uri);
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            case 4:
                AlarmTextTime textTime = (AlarmTextTime) this.target;
                textTime.updateFormat();
                textTime.updateTime();
                return;
            default:
                super.onChange(selfChange, uri);
                return;
        }
    }
}
