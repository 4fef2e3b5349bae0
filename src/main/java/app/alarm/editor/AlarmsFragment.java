/*
 * Runs the alarm list tab. The binding, view model, controller and adapter are built lazily on
 * first use. onViewCreated fills the RecyclerView and keeps it in step with the alarm data in two
 * ways: a collector in the view model's scope plus a content observer on the alarms URI, and a
 * collector tied to the view's lifecycle. onResume registers the midnight callback and handles the
 * create-new intent extra, and onPause removes the callback again. New lists go through
 * updateAlarms, which drops stale timestamps and waits while the list is animating or laying out.
 */
package app.alarm.editor;

import android.os.Bundle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import app.alarm.TabType;
import app.alarm.UiDataModel;
import app.alarm.settings.DelayedUpdate;
import app.alarm.settings.LazyValueFactory;
import app.alarm.settings.SettingsObserver;
import app.alarm.list.AlarmAdapter;
import app.api.call.MidnightRunnable;
import app.clock.AlarmController;
import app.clock.AlarmUtils;
import app.databinding.AlarmsBinding;
import app.flow.AlarmListViewModel;
import app.flow.ListSyncCollector;
import content.ContentWatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import runnables.ScrollRunnable;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.activity.AddAlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.AlarmSettingsActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;
import com.lorvirio.clock.time.alarmclock.modelClass.PeriodicCallbackModel;
import com.lorvirio.clock.time.alarmclock.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public final class AlarmsFragment extends BaseTabFragment {
    /**
     * Built with LazyThreadSafetyMode.NONE, which does no locking, so the first read must come
     * from a single thread.
     */
    public final Lazy binding;
    /**
     * onResume registers this same instance and onPause removes it, so removeCallback can match
     * it.
     */
    public final MidnightRunnable midnightRunnable = new MidnightRunnable(8, this);
    public final kotlin.Lazy viewModel;

    // Lazy initialization of components
    public final Lazy listAlarmController;
    public final Lazy updateHandler;
    public final Lazy alarmController;
    public final Lazy alarmAdapter;

    /**
     * Timestamp of the last list passed to the adapter. It starts at 0, and updateAlarms drops any
     * list whose timestamp is older than this.
     */
    public long lastUpdateTime;

    public AlarmsFragment() {
        super(TabType.ALARMS);

        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TabBindingFactory(1, this));

        // Initialize ViewModel
        this.viewModel = kotlin.LazyKt.lazy(() -> new ViewModelProvider(this).get(AlarmListViewModel.class));

        // Initialize lazy components with their respective sources
        AlarmsComponentFactory listControllerSource = new AlarmsComponentFactory(this, 1);
        // Each of the four components below comes from an AlarmsComponentFactory with its own
        // index and is built on its first getValue.
        this.listAlarmController = LazyKt.lazy(listControllerSource);

        AlarmsComponentFactory updateHandlerSource = new AlarmsComponentFactory(this, 2);
        this.updateHandler = LazyKt.lazy(updateHandlerSource);

        AlarmsComponentFactory controllerSource = new AlarmsComponentFactory(this, 3);
        this.alarmController = LazyKt.lazy(controllerSource);

        AlarmsComponentFactory adapterSource = new AlarmsComponentFactory(this, 4);
        this.alarmAdapter = LazyKt.lazy(adapterSource);
    }

    @Override
    public final void onAddClick(FloatingActionButton anchor) {
        Intent intent = new Intent(requireActivity(), AddAlarmActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onSettingsClick(ImageView trigger) {
        Intent intent = new Intent(requireActivity(), AlarmSettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public final void styleFab(FloatingActionButton fab) {
        fab.show();
        fab.setImageResource(R.drawable.ic_fab_add);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Lazy keeps the binding for the fragment's lifetime, so this root is the same object
        // on every call, and inflater and container go unused.
        return getBinding().root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Register midnight callback
        UiDataModel model = UiDataModel.getInstance();
        // Guards the callback model, which is touched here only from the main thread.
        AlarmUtils.assertMainThread();
        PeriodicCallbackModel callbackModel = model.periodicCallbackModel;
        callbackModel.addMidnightCallback(midnightRunnable, 100L);

        // Handle new alarm intent
        Intent intent = requireActivity().getIntent();
        // The tab is selected whenever the extra is present, but AddAlarmActivity is opened only
        // when its value is true.
        if (intent != null && intent.hasExtra("com.lorvirio.clock.time.alarmclock.create.new")) {
            UiDataModel.getInstance().setSelectedTab(TabType.ALARMS);
            if (intent.getBooleanExtra("com.lorvirio.clock.time.alarmclock.create.new", false)) {
                // Builds the controller, if it does not exist yet, before the add screen starts.
                alarmController.getValue();
                startActivity(new Intent(requireActivity(), AddAlarmActivity.class));
            }
            // Removing the extra stops a later resume of the same activity intent from opening the
            // add screen again.
            intent.removeExtra("com.lorvirio.clock.time.alarmclock.create.new");
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        AlarmsBinding b = getBinding();
        RecyclerView list = b.pickerList;
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        AlarmAdapter adapter = (AlarmAdapter) alarmAdapter.getValue();
        b.pickerList.setAdapter(adapter);

        // Start to collect flow
        AlarmListViewModel listViewModel = (AlarmListViewModel) viewModel.getValue();
        // Runs in the view model's scope rather than the view's, so it stays alive when the view
        // is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(listViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListSyncCollector(listViewModel, null));

        // Setup list observation
        AlarmListViewModel observedViewModel = (AlarmListViewModel) viewModel.getValue();
        LazyValueFactory onChange = new LazyValueFactory(6, observedViewModel);
        ContentWatcher watcher = observedViewModel.contentWatcher;
        Handler handler = new Handler(Looper.getMainLooper());
        // The view model outlives this view: the observer of an earlier view is dropped first.
        if (watcher.observer != null) {
            ((Context) watcher.context).getContentResolver().unregisterContentObserver((SettingsObserver) watcher.observer);
        }
        // The new observer posts its changes on the main looper's handler, and it is stored on the
        // watcher so the next view can unregister it.
        watcher.observer = new SettingsObserver(onChange, handler, 3);
        ContentResolver contentResolver = ((Context) watcher.context).getContentResolver();
        Uri uri = Uri.parse("content://com.lorvirio.clock.time.alarmclock/alarms_with_instances");
        SettingsObserver observer = (SettingsObserver) watcher.observer;
        // With notifyForDescendants true, changes to URIs below this one also reach the observer.
        contentResolver.registerContentObserver(uri, true, observer);

        // Tied to the view lifecycle scope, so this collector is cancelled when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlarmCollector(this, null));

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Added again on the next resume.
        UiDataModel.getInstance().periodicCallbackModel.removeCallback(midnightRunnable);
    }

    public final AlarmsBinding getBinding() {
        return (AlarmsBinding) binding.getValue();
    }

    /**
     * Writes and refreshes only when the requested state differs from the alarm's current one. The
     * scroll is posted in either case.
     */
    public final void setAlarmEnabled(Alarm alarm, boolean enabled, int position) {
        AlarmController controller = (AlarmController) alarmController.getValue();
        if (enabled != alarm.getEnabled()) {
            alarm.setEnabled(enabled);
            controller.updateHandler.updateAlarm(alarm, alarm.getEnabled(), false);
            // Schedules the controller's refresh task to run 50 ms later.
            AlarmUtils.postDelayed(controller.refreshTask, 50L);
            controller.logger.log("Updating alarm enabled state to " + enabled, new Object[0]);
        }

        // Posting the scroll to the list lets it run after the current layout pass.
        getBinding().pickerList.post(new ScrollRunnable(position, 3, this));
    }

    /** The row toggle's name for setAlarmEnabled. */
    public final void toggleAlarm(Alarm alarm, boolean enabled, int position) {
        setAlarmEnabled(alarm, enabled, position);
    }

    public final void updateAlarms(List<? extends Alarm> newAlarms, long timestamp) {
        // Older lists are dropped, but an equal timestamp still passes. For example, with
        // lastUpdateTime at 500, a list stamped 400 is ignored and one stamped 500 is applied.
        if (timestamp < lastUpdateTime) return;

        // Handle animation cases
        ItemAnimator animator = getBinding().pickerList.getItemAnimator();
        // While the item animator is busy, the update is held in DeferredAlarmsUpdate instead of
        // being applied mid-animation.
        if (animator != null && animator.isRunning()) {
            DeferredAlarmsUpdate animationEndAction = new DeferredAlarmsUpdate(this, newAlarms, timestamp);
            // ItemAnimator.isRunning(listener) calls the listener once the running animations
            // finish.
            animator.isRunning(animationEndAction);
            return;
        }

        // Defer the update while the list is busy
        if (getBinding().pickerList.isComputingLayout()) {
            // Retries the same call on a later loop pass, so the timestamp check runs again then.
            getBinding().pickerList.post(() -> updateAlarms(newAlarms, timestamp));
            return;
        }

        // Apply updates
        lastUpdateTime = timestamp;

        AlarmAdapter adapter = (AlarmAdapter) alarmAdapter.getValue();
        adapter.submitList((List<Alarm>) newAlarms);

        // Post a follow-up after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(
                new DelayedUpdate(newAlarms, 8, this), 200L);
    }
}
