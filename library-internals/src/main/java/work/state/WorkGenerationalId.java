/*
 * Pairs a work spec id with a generation number. Two instances are equal only when both fields
 * match, and hashCode mixes both fields so that equal instances hash alike.
 */
package work.state;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        F5.i.e("workSpecId", workSpecId);
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId otherId = (WorkGenerationalId) other;
        String workSpecId = otherId.workSpecId;
        return F5.i.a(this.workSpecId, workSpecId) && this.generation == otherId.generation;
    }

    @Override
    public final int hashCode() {
        // The id's hash is scaled by 31 and then the generation's hash is added. An id hash h with
        // generation 2 gives 31*h + 2.
        int result = this.workSpecId.hashCode() * 31;
        int generation = this.generation;
        return Integer.hashCode(generation) + result;
    }

    @Override
    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ')';
    }
}
