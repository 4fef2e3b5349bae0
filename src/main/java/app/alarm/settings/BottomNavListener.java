package app.alarm.settings;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import app.alarm.UiDataModel;
import app.alarm.TabType;

/**
 * Item listener of the main screen's bottom bar.
 */
public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {
    public final int kind;

    public BottomNavListener(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0, the bottom bar: selects the tab of the tapped item; the tab model's listeners then
     * move the pager and the title.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        for (TabType tab : TabType.values()) {
            if (tab.getMenuItemId() == item.getItemId()) {
                UiDataModel.getInstance().setSelectedTab(tab);
                return true;
            }
        }
        return false;
    }
}
