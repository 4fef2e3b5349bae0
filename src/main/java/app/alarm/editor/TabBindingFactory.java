/*
 * Builds a new view binding each time invoke runs, inflating with the layout inflater of the
 * fragment passed in. The kind fixed at construction picks the layout, and any kind other than 1
 * falls through to the clock list.
 */
package app.alarm.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.R;

import app.databinding.ClockBinding;
import app.databinding.AlarmsBinding;
import kotlin.jvm.functions.Function0;

/**
 * Inflates a tab's view binding: kind 1 the alarm list (AlarmsBinding), kind 2 the world clock
 * list (ClockBinding, whose two fields are the same RecyclerView).
 */
public final class TabBindingFactory implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;

    public TabBindingFactory(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        LayoutInflater inflater = fragment.getLayoutInflater();
        // The root is inflated with no parent and is not attached, so the caller must add it to a
        // container itself. The child views are looked up by id and cast to the types the binding
        // expects.
        if (kind == 1) {
            View root = inflater.inflate(R.layout.fragment_alarms, null, false);
            return new AlarmsBinding((FrameLayout) root, (RecyclerView) root.findViewById(R.id.picker_list),
                    (FrameLayout) root.findViewById(R.id.frame_bottom), (LinearLayout) root.findViewById(R.id.panel_layout));
        }
        // The clock layout's root is itself the RecyclerView, so that one view fills both binding
        // fields.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_clock, null, false);
        return new ClockBinding(list, list);
    }
}
