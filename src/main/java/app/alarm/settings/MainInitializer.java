package app.alarm.settings;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;

import app.alarm.list.MainPagerAdapter;
import app.clock.ActionScheduler;
import app.databinding.ContentBindingBase;
import app.functions.BindingSupplier;
import app.lang.Unit;
import app.services.AppServices;
import app.update.UpdateComponent;
import app.update.UpdateManager;
import app.update.UpdateModule;
import app.update.UpdateServices;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

/**
 * Deferred factory for the main screen; `kind` picks what `createResult` builds or runs.
 */
public final class MainInitializer implements BindingSupplier {
    public final int kind;
    public final MainActivity activity;

    public MainInitializer(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // app.functions.BindingSupplier
    public final Object createResult() {
        switch (this.kind) {
            case 0:
                ActionScheduler scheduler = MainActivity.scheduler;
                ActionScheduler appScheduler = AppServices.scheduler();
                // Does not set up the screen here; it queues kind 1 on the app scheduler, so setup
                // runs later.
                appScheduler.schedule(new MainInitializer(this.activity, 1));
                return Unit.a;
            case 1:
                ActionScheduler scheduler2 = MainActivity.scheduler;
                this.activity.setupScreen();
                return Unit.a;
            case 2:
                ActionScheduler scheduler3 = MainActivity.scheduler;
                return new MainActivityHelper(this.activity);
            case 3:
                ActionScheduler scheduler4 = MainActivity.scheduler;
                return new MainPagerAdapter(this.activity);
            case 4:
                Context context = this.activity;
                ActionScheduler scheduler5 = MainActivity.scheduler;
                UpdateComponent component;
                // Lazy singleton built under the class lock, so concurrent callers share one
                // component.
                synchronized (UpdateServices.class) {
                    if (UpdateServices.instance == null) {
                        // The application context is preferred, so the process-wide singleton
                        // holds no activity; the activity is kept only when no application context
                        // exists.
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            context = applicationContext;
                        }
                        UpdateModule module = new UpdateModule();
                        module.context = context;
                        UpdateServices.instance = new UpdateComponent(module);
                    }
                    component = UpdateServices.instance;
                }
                return (UpdateManager) component.managerProvider.get();
            default:
                ActionScheduler scheduler6 = MainActivity.scheduler;
                // Binds the view already in the container to the content layout; the container
                // must have a child at index 0.
                View childAt = this.activity.getMainBinding().appBar.content.container.getChildAt(0);
                int bindingFlag = ContentBindingBase.bindingFlag;
                DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
                boolean enabled = androidx.databinding.e_2.k;
                return (ContentBindingBase) androidx.databinding.b_2.a.b(childAt, R.layout.content);
        }
    }
}
