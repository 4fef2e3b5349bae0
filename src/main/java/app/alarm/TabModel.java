package app.alarm;

import android.content.SharedPreferences;

import java.util.ArrayList;

import tabs.TabSelectionListener;

/**
 * The tab model: the selected tab of the main screen, kept in the preferences, and the listeners
 * told when it changes.
 */
public final class TabModel {

    private static final String KEY_SELECTED_TAB = "selected_tab";

    public final SharedPreferences prefs;
    public final ArrayList<TabSelectionListener> tabListeners = new ArrayList<>();
    private TabType selectedTab;

    public TabModel(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Defaults to the alarms tab; an unknown stored name also gives the alarms tab. */
    public TabType getSelectedTab() {
        if (selectedTab == null) {
            selectedTab = TabType.ALARMS;
            String name = prefs.getString(KEY_SELECTED_TAB, null);
            for (TabType tab : TabType.values()) {
                if (tab.name().equals(name)) {
                    selectedTab = tab;
                }
            }
        }
        return selectedTab;
    }

    public void setSelectedTab(TabType tab) {
        TabType old = getSelectedTab();
        if (old != tab) {
            selectedTab = tab;
            prefs.edit().putString(KEY_SELECTED_TAB, tab.name()).apply();
            for (TabSelectionListener listener : new ArrayList<>(tabListeners)) {
                listener.onTabSelected(tab);
            }
        }
    }
}
