/*
 * Keeps a reference to the StopwatchFragment it was built for.
 */
package app.alarm.editor;

public final class FragmentHolder {
    public final StopwatchFragment owner;

    public FragmentHolder(StopwatchFragment owner) {
        this.owner = owner;
    }
}
