package app.alarm.settings;

import app.alarm.AppTab;
import app.clock.MainActivityCompanion;
import app.tabs.OnTabSelectedListener;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

public final class TabSelectionListener implements OnTabSelectedListener {

    public final MainActivity activity;

    public TabSelectionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onTabSelected(AppTab newSelectedTab) {
        F5.i.e("newSelectedTAb", newSelectedTab);
        MainActivityCompanion companion = MainActivity.Companion;
        this.activity.updateTabSelection();
    }

}
