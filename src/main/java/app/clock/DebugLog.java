/*
 * Static helpers that log under the fixed tag AlarmClock: d logs at debug level, info and log both
 * at info level, and error and logError at error level, logError also passing the throwable.
 */
package app.clock;

import android.util.Log;

/** The app's log, under one tag. */
public final class DebugLog {
    public static final String TAG = "AlarmClock";

    private DebugLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
