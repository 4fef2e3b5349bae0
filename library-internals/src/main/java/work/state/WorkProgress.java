/*
 * Holds a work spec id together with its progress value, both fixed when the object is built.
 */
package work.state;

public final class WorkProgress {
    public final String workSpecId;
    public final X0.g_2 progress;

    public WorkProgress(String workSpecId, X0.g_2 progress) {
        F5.i.e("workSpecId", workSpecId);
        F5.i.e("progress", progress);
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
