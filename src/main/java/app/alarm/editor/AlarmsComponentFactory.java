package app.alarm.editor;

import android.view.ViewGroup;

import app.alarm.list.AlarmAdapter;
import app.clock.AlarmController;
import kotlin.jvm.functions.Function0;

/**
 * Builds the alarm tab's lazily created helpers, chosen by kind: 1 and 3 the AlarmController, 2 the
 * alarm update handler (its snackbars anchored on the tab's root view), 4 the list adapter.
 */
public final class AlarmsComponentFactory implements Function0<Object> {
    public final AlarmsFragment fragment;
    public final int kind;

    public AlarmsComponentFactory(AlarmsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        AlarmsFragment fragment = this.fragment;
        switch (kind) {
            case 2:
                return new app.clock.AlarmUpdateHandler(fragment.requireContext(), (ViewGroup) fragment.getBinding().root);
            case 4:
                return new AlarmAdapter(fragment.requireContext(), fragment);
            default:
                return new AlarmController(fragment, (app.clock.AlarmUpdateHandler) fragment.updateHandler.getValue());
        }
    }
}
