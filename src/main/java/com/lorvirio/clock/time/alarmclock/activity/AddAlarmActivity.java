/*
 * Hosts the alarm editor. onCreate sets the lazily built binding's root as the content view and
 * puts a new PermissionManager into the static field. It adds AddAlarmFragment only on a fresh
 * start, because after recreation the fragment manager restores the fragment itself.
 */
package com.lorvirio.clock.time.alarmclock.activity;

import android.os.Bundle;

import com.lorvirio.clock.time.alarmclock.fragments.AddAlarmFragment;

import ads.AdManager;
import app.alarm.settings.BaseSettingsActivity;
import app.alarm.settings.TaskRunnable;
import app.alarm.settings.ViewBinderFactory;
import app.clock.AddAlarmCompanion;
import app.clock.PermissionManager;
import app.databinding.AddAlarmActivityBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The add/edit alarm screen: AddAlarmFragment (editing the alarm whose id is the "alarm_id" extra,
 * or a new one) above a banner ad. permissionManager serves the editor's save step.
 */
public final class AddAlarmActivity extends BaseSettingsActivity {
    /**
     * Static, so it outlives this activity instance. Each onCreate replaces it with one that holds
     * the current activity.
     */
    public static PermissionManager permissionManager;
    public static final AddAlarmCompanion companion = new AddAlarmCompanion();

    public final Lazy<Object> binding = LazyKt.lazy(new ViewBinderFactory(this, 0));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((AddAlarmActivityBinding) binding.getValue()).root);
        permissionManager = new PermissionManager(this);
        // Skipping this on restore avoids stacking a second editor over the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(2131362256, new AddAlarmFragment()).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        new TaskRunnable(0, this).run();
    }

    @Override
    public void onPause() {
        // Pauses the banner stored under this key before the base class pauses.
        AdManager.pauseAd("AddAlarmActivity");
        super.onPause();
    }
}
