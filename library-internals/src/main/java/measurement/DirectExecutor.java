package measurement;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    /**
     * The mode is fixed at construction, so every task given to one instance takes the same path.
     */
    public final int mode;

    public DirectExecutor(int i) {
        this.mode = i;
    }

    // Mode 0 runs the task on the calling thread; any other mode hands it to the shared background executor.
    @Override
    public final void execute(Runnable runnable) {
        int i = this.mode;
        if (i == 0) {
            runnable.run();
        } else {
            o.a_2.p().k.l.execute(runnable);
        }
    }
}
