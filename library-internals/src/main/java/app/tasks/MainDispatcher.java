/*
 * Holds one shared instance, created at class load from an ExceptionMapper built with 1 and the
 * main Looper; only the mapper is kept, as executor.
 */
package app.tasks;

import android.os.Looper;

import app.executors.ExceptionMapper;

public final class MainDispatcher {
    public static final MainDispatcher mainInstance;
    public final ExceptionMapper executor;

    static {
        ExceptionMapper exceptionMapper = new ExceptionMapper(1);
        Looper mainLooper = Looper.getMainLooper();
        mainInstance = new MainDispatcher(exceptionMapper, mainLooper);
    }

    public MainDispatcher(ExceptionMapper exceptionMapper, Looper looper) {
        this.executor = exceptionMapper;
    }
}
