package app.alarm.settings;

import android.content.Context;
import android.view.View;


import app.alarm.list.MainPagerAdapter;
import app.clock.ActionScheduler;
import app.databinding.ContentBindingImpl;
import app.alarm.DataModel;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred factory for the main screen; `kind` picks what `invoke` builds or runs.
 */
public final class MainInitializer implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainInitializer(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ActionScheduler appScheduler = DataModel.scheduler();
                // Does not act on the permission result here; it queues kind 1 on the app scheduler, so it
                // runs later.
                appScheduler.schedule(new MainInitializer(this.activity, 1));
                return Unit.INSTANCE;
            case 1:
                this.activity.onPhoneStatePermissionResult();
                return Unit.INSTANCE;
            case 2:
                return new TabSelectionListener(this.activity);
            case 3:
                return new MainPagerAdapter(this.activity);
            case 4:
                return AppUpdateManagerFactory.create(this.activity);
            default:
                // Binds the view already in the container to the content layout; the container
                // must have a child at index 0.
                View childAt = this.activity.getMainBinding().appBar.content.container.getChildAt(0);
                return new ContentBindingImpl(childAt);
        }
    }
}
