package app.alarm.settings;

import android.media.AudioManager;

/**
 * Each method calls one platform API added in API 28 directly, so callers must check the API level
 * first.
 */
public abstract class PlatformCompat {
    // Stream 4 is the alarm stream.
    public static int getAlarmMinVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(4);
    }

}
