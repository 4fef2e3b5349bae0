package app.alarm.settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.alarm.DataModel;
import app.alarm.editor.ClockFragment;
import app.alarm.list.CityListAdapter;

/**
 * Result of the city selection screen. Kind 11: the clock tab shows the selected cities again,
 * whether or not the selection was saved.
 */
public final class ClockResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final ClockFragment fragment;

    public ClockResultCallback(int kind, ClockFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ((CityListAdapter) fragment.adapter.getValue()).setCityList(DataModel.getInstance().getCities());
    }
}
