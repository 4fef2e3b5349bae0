/*
 * When any tab is selected, clears FLAG_KEEP_SCREEN_ON from the stopwatch's activity window,
 * whichever tab it is.
 */
package app.alarm.editor;

import app.alarm.TabType;
import tabs.TabSelectionListener;

import android.app.Activity;
import android.view.Window;

public final class TabSelectedListener implements TabSelectionListener {
    public final StopwatchFragment owner;

    public TabSelectedListener(StopwatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(TabType tab) {
        // Stop keeping the screen on
        Activity activity = this.owner.getActivity();
        // Does nothing if the fragment has no activity or the activity has no window.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }
}
