/*
 * Handles three controls of the timer screen by action code. Code 0 is a preset button: it
 * highlights the tapped preset and loads its minutes into the scroll picker. Code 1 reads that
 * picker back into a new Timer and adds it through DataModel. Any other code opens a
 * TimerDurationDialog whose result goes to an UpdateOrPickerCallback bound to the fragment.
 */
package app.alarm.editor;

import androidx.fragment.app.Fragment;
import app.alarm.settings.UpdateOrPickerCallback;
import app.alarm.DataModel;
import app.clock.TimerDurationDialog;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import com.lorvirio.clock.time.alarmclock.views.ScrollPicker;
import com.lorvirio.clock.time.alarmclock.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlin.text.StringsKt;

public final class TimeOptionClickListener implements View.OnClickListener {
    public final int action;
    public final TimerFragment host;

    public TimeOptionClickListener(TimerFragment timerFragment, int action) {
        this.action = action;
        this.host = timerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TimerFragment timerFragment = this.host;
        switch (this.action) {
            case 0:
                // Every preset is reset first, so only the tapped one stays highlighted; the tint
                // list has a single empty state set, which matches any view state.
                for (LinearLayout preset : (List<LinearLayout>) timerFragment.presetButtons.getValue()) {
                    preset.setBackgroundResource(R.drawable.preset_bg);
                    preset.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{timerFragment.requireActivity().getColor(R.color.preset_unselected_tint)}));
                }
                view.setBackgroundResource(R.drawable.preset_bg_selected);
                // Clearing the tint lets the selected drawable show its own colors.
                view.setBackgroundTintList(null);
                // The tag of a preset holds its minutes
                Integer minutes = StringsKt.toIntOrNull(view.getTag().toString());
                // A non-numeric tag leaves the picker unchanged; a tag of 10 sets the picker to 0
                // h 10 min 0 s.
                if (minutes != null) {
                    timerFragment.getBinding().scrollPicker.setHours(0);
                    timerFragment.getBinding().scrollPicker.setMinutes(minutes.intValue());
                    timerFragment.getBinding().scrollPicker.setSeconds(0);
                    return;
                }
                return;
            case 1:
                ScrollPicker scrollPicker = timerFragment.getBinding().scrollPicker;
                Intrinsics.checkNotNullExpressionValue(scrollPicker, "scrollPicker");
                Timer timerFromPicker = timerFragment.getTimerFromPicker(scrollPicker);
                // startTicking runs before addTimer and refreshState runs after it, so the screen
                // state includes the new timer.
                timerFragment.startTicking();
                DataModel dataModel = DataModel.getInstance();
                dataModel.addTimer(null, timerFromPicker);
                timerFragment.refreshState();
                return;
            default:
                // No timer is passed to the dialog here, unlike the edit path in
                // TimerPopupClickListener; UpdateOrPickerCallback with code 1 receives the result.
                new TimerDurationDialog(timerFragment.requireActivity(), null, new UpdateOrPickerCallback(1, timerFragment)).show();
                return;
        }
    }
}
