package app.alarm.settings;

import android.view.View;

import app.alarm.editor.AlarmsFragment;
import app.databinding.AlarmsBinding;

import java.util.List;

/**
 * Runs shortly after a list was handed to an adapter. Kind 8: the alarm tab shows its empty view
 * instead of the list when the list has no alarms.
 */
public final class DelayedUpdate implements Runnable {
    public final List<?> list;
    public final int kind;
    public final Object owner;

    public DelayedUpdate(List<?> list, int kind, Object owner) {
        this.list = list;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 8) {
            AlarmsBinding binding = ((AlarmsFragment) owner).getBinding();
            boolean empty = list.isEmpty();
            binding.panelLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.pickerList.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
