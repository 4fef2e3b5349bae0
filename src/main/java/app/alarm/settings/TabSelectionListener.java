/*
 * Passes tab-selection events to MainActivity.updateTabSelection, which takes no argument.
 */
package app.alarm.settings;

import app.alarm.TabType;
import app.clock.MainActivityCompanion;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements tabs.TabSelectionListener {

    public final MainActivity activity;

    public TabSelectionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onTabSelected(TabType newSelectedTab) {
        // The selected tab is only null-checked and not passed on, so the activity works from its
        // own state.
        Intrinsics.checkNotNullParameter(newSelectedTab, "newSelectedTAb");
        MainActivityCompanion companion = MainActivity.Companion;
        this.activity.updateTabSelection();
    }

}
