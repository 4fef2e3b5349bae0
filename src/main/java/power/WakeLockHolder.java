package power;

import android.os.PowerManager;

/** The wake lock the receivers hold while their work runs on the worker thread. */
public final class WakeLockHolder {
    public static PowerManager.WakeLock wakeLock;

    private WakeLockHolder() {
    }

    /** Releases the lock if it is still held (it also times out by itself). */
    public static void release() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
