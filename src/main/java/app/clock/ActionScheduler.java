package app.clock;

import android.os.Handler;

import kotlin.jvm.functions.Function0;

/** Runs blocks on the main thread after the current work, e.g. once a permission result is in. */
public final class ActionScheduler {
    public final Handler handler;

    public ActionScheduler(Handler handler) {
        this.handler = handler;
    }

    public void schedule(Function0 block) {
        handler.post(block::invoke);
    }
}
