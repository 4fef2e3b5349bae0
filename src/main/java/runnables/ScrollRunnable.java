package runnables;

import app.alarm.editor.AlarmsFragment;

/**
 * Scrolls a list to a position once posted. Kind 3: the alarm tab's list.
 */
public final class ScrollRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final Object owner;

    public ScrollRunnable(int position, int kind, Object owner) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((AlarmsFragment) owner).getBinding().pickerList.smoothScrollToPosition(position);
        }
    }
}
