/*
 * Wraps android.util.Log for one tag: verbose forwards to v, info and log to i, and v and i run
 * the message through format.
 */
package app.clock;

import android.util.Log;

/** A logger with its own tag; messages with arguments are formatted like String.format. */
public final class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void v(String message, Object... args) {
        Log.v(tag, format(message, args));
    }

    public void verbose(String message, Object... args) {
        v(message, args);
    }

    public void i(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void info(String message, Object... args) {
        i(message, args);
    }

    public void log(String message, Object... args) {
        i(message, args);
    }

    private static String format(String message, Object... args) {
        // With no arguments the message is logged as is, so a literal % in it is not read as a
        // format specifier.
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
