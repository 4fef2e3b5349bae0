package app.alarm.settings;

import androidx.viewpager.widget.ViewPager;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

import app.alarm.UiDataModel;

/**
 * Page-change listener of the main pager: keeps the selected tab in step with the page.
 */
public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /** A swipe to another page selects that page's tab. */
    @Override
    public void onPageSelected(int position) {
        UiDataModel model = UiDataModel.getInstance();
        model.setSelectedTab(model.tabAt(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
