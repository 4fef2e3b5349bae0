package app.alarm;

import android.content.Context;

import com.lorvirio.clock.time.alarmclock.modelClass.PeriodicCallbackModel;

import java.util.Locale;

import app.alarm.settings.ProviderFactory;
import data.FormattedStringModel;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The UI data model: one lazily built instance holding the tab model, the formatted-string model
 * and the midnight callbacks. The static getters are the several names callers use for it.
 */
public final class UiDataModel {

    /** Lazy holder of the single instance (ProviderFactory kind 2 builds it). */
    public static final Lazy instance = LazyKt.lazy(new ProviderFactory(2));

    public Context context;
    public PeriodicCallbackModel periodicCallbackModel;
    public FormattedStringModel mFormattedStringModel;
    public TabModel mTabModel;

    public static UiDataModel getInstance() {
        return (UiDataModel) instance.getValue();
    }

    public static UiDataModel instance() {
        return getInstance();
    }

    public static UiDataModel getUiModel() {
        return getInstance();
    }

    public static UiDataModel getFormatter() {
        return getInstance();
    }

    // Other names under which the sub-models are read (Kotlin sees them as properties).

    public FormattedStringModel getShakePreference() {
        return mFormattedStringModel;
    }

    public void setShakePreference(FormattedStringModel model) {
        this.mFormattedStringModel = model;
    }

    public TabModel getTabModel() {
        return mTabModel;
    }

    public void setTabModel(TabModel model) {
        this.mTabModel = model;
    }

    public TabType getSelectedTab() {
        DataModel.enforceMainThread();
        return mTabModel.getSelectedTab();
    }

    public void setSelectedTab(TabType tab) {
        DataModel.enforceMainThread();
        mTabModel.setSelectedTab(tab);
    }

    /** The tab shown at a pager position, in pager order. */
    public TabType tabAt(int position) {
        return TabType.values()[position];
    }

    /** The value in the default locale's digits, zero-padded to width. */
    public String pad(int value, int width) {
        return String.format(Locale.getDefault(), "%0" + width + "d", value);
    }
}
