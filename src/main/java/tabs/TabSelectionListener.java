package tabs;

import app.alarm.TabType;

/** Told by the tab model when another main-screen tab is selected. */
public interface TabSelectionListener {
    void onTabSelected(TabType tab);
}
