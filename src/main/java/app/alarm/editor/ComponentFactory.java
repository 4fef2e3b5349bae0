/*
 * Builds one component for a StopwatchFragment, chosen by the index given at construction. It
 * serves as the supplier behind a lazy value. Index 0 gives a layout manager, 1 a ticker, 2 a
 * holder, 3 a lap adapter and 4 a tab listener, and any other index gives a PreferencesManager.
 */
package app.alarm.editor;

import androidx.appcompat.app.AppCompatActivity;
import app.alarm.list.LapAdapter;
import app.clock.PreferencesManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import kotlin.jvm.functions.Function0;

public final class ComponentFactory implements Function0 {
    public final int index;
    public final StopwatchFragment owner;

    public ComponentFactory(StopwatchFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                StopwatchFragment owner = this.owner;
                // requireActivity throws if the fragment is not attached, so the build fails
                // before any object is made.
                owner.requireActivity();
                return new LinearLayoutManager(owner.requireActivity());
            case 1:
                StopwatchFragment owner2 = this.owner;
                return new StopwatchTicker(owner2);
            case 2:
                StopwatchFragment owner3 = this.owner;
                return new FragmentHolder(owner3);
            case 3:
                StopwatchFragment owner4 = this.owner;
                // The cast needs the host activity to be an AppCompatActivity, otherwise it throws
                // ClassCastException. The default branch makes the same cast.
                AppCompatActivity context = (AppCompatActivity) owner4.requireActivity();
                return new LapAdapter(context);
            case 4:
                StopwatchFragment owner5 = this.owner;
                return new TabSelectedListener(owner5);
            default:
                StopwatchFragment owner6 = this.owner;
                AppCompatActivity activity = (AppCompatActivity) owner6.requireActivity();
                PreferencesManager result = new PreferencesManager(activity);
                return result;
        }
    }
}
