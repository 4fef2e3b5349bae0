package app.clock;

import android.os.Handler;
import android.os.HandlerThread;

/** One background thread for the receivers' work (alarm state changes, boot fix-ups). */
public final class WorkerHandler {
    public static final Handler handler;

    static {
        HandlerThread thread = new HandlerThread("AlarmWorker");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private WorkerHandler() {
    }
}
