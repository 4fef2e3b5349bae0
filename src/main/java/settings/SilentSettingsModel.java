package settings;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import data.NotificationModel;

/**
 * Watches what can keep alarms silent (muted alarm volume, Do Not Disturb, a silent default alarm
 * sound) and tells its listeners when that changes.
 */
public final class SilentSettingsModel {

    /** Why alarms may be silent. */
    public enum SilentSetting { DO_NOT_DISTURB, MUTED_VOLUME, SILENT_RINGTONE }

    /** Told the new reason, or null when nothing keeps alarms silent any more. */
    public interface OnSilentSettingsListener {
        void onSilentSettingsChange(SilentSetting before, SilentSetting after);
    }

    public Context context;
    public NotificationModel notificationModel;
    public AudioManager audioManager;
    public NotificationManager notificationManager;
    public ArrayList<OnSilentSettingsListener> listeners;
    public SilentSetting silentSetting;

    /** Checks the settings again and tells the listeners on a change; listeners run on the main thread. */
    public void updateSilentState() {
        SilentSetting before = silentSetting;
        SilentSetting after = currentSilentSetting();
        if (before != after) {
            silentSetting = after;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (OnSilentSettingsListener listener : new ArrayList<>(listeners)) {
                    listener.onSilentSettingsChange(before, after);
                }
            });
        }
    }

    private SilentSetting currentSilentSetting() {
        if (notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_NONE) {
            return SilentSetting.DO_NOT_DISTURB;
        }
        if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) <= 0) {
            return SilentSetting.MUTED_VOLUME;
        }
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM);
        if (ringtone == null) {
            return SilentSetting.SILENT_RINGTONE;
        }
        return null;
    }
}
