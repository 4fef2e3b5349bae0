/*
 * Turns a stopwatch settings click into either a back press or an option picker for one volume-key
 * setting. Each row maps to four things: its layout, its value text, its stored option and a
 * selector number for VolumeKeySelectionHandler. The dialog's title comes from a depth-first
 * search of the row's layout.
 */
package app.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.activity.StopwatchSettingsActivity;

import app.alarm.settings.VolumeKeySelectionHandler;
import app.clock.OptionPickerDialog;
import app.clock.PreferencesManager;
import app.databinding.StopwatchSettingsBinding;

/**
 * Stopwatch settings clicks: 0 goes back; rows 1-4 (volume up, up long press, down, down long
 * press) open the option picker for that key's action.
 */
public final class OptionClickListener implements View.OnClickListener {

    public final StopwatchSettingsActivity activity;
    public final int row;

    public OptionClickListener(StopwatchSettingsActivity activity, int row) {
        this.activity = activity;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // Row 0 returns before the binding or the settings are read.
        if (row == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        StopwatchSettingsBinding binding = activity.getBinding();
        PreferencesManager settings = activity.getSettings();
        LinearLayout layout;
        TextView value;
        int current;
        int selector;
        // Any row other than 1 to 3, negative values included, falls to the default and opens the
        // fourth row's picker.
        switch (row) {
            // The selectors don't follow row order: rows 1 to 4 pass 3, 1, 0 and 2, so changing
            // one changes which setting VolumeKeySelectionHandler writes.
            case 1:
                layout = binding.firstOptionLayout;
                value = binding.firstOptionValue;
                current = settings.getFirstOption();
                selector = 3;
                break;
            case 2:
                layout = binding.secondOptionLayout;
                value = binding.secondOptionValue;
                current = settings.getSecondOption();
                selector = 1;
                break;
            case 3:
                layout = binding.thirdOptionLayout;
                value = binding.thirdOptionValue;
                current = settings.getThirdOption();
                selector = 0;
                break;
            default:
                layout = binding.fourthOptionLayout;
                value = binding.fourthOptionValue;
                current = settings.getFourthOption();
                selector = 2;
                break;
        }
        // The activity's preferenceItems list is handed over as it stands, current preselects an
        // option, and the title may be null when the row has no label text.
        OptionPickerDialog dialog = new OptionPickerDialog(activity, activity.preferenceItems, rowTitle(layout, value),
                current, new VolumeKeySelectionHandler(activity, selector));
        // getWindow can return null, so the background is set only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        }
        dialog.show();
    }

    /** The row's own label (its first text other than the value) is the dialog title. */
    private static String rowTitle(ViewGroup group, TextView value) {
        // Children are checked in order, depth first, and the first TextView other than the value
        // wins; for a row holding [icon, group[label, value]] the result is label's text.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child != value) {
                return ((TextView) child).getText().toString();
            }
            if (child instanceof ViewGroup) {
                String title = rowTitle((ViewGroup) child, value);
                if (title != null) {
                    return title;
                }
            }
        }
        // Null only when no TextView other than value sits anywhere under the group, letting the
        // caller's loop try the next sibling.
        return null;
    }
}
