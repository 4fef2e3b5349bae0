/*
 * Runs the timer tab: the presets, start button and FAB create timers through
 * TimeOptionClickListener, and TimerModel holds them. While the view exists, the tab registers its
 * list adapter and a change listener with that model, and onDestroyView removes them again. Its
 * helpers come lazily from TimerComponentFactory codes 0 to 4. A tick runnable posted on the
 * RecyclerView redraws the rows. refreshState switches between list and picker depending on
 * whether the model holds any timers.
 */
package app.alarm.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvirio.clock.time.alarmclock.activity.TimerSettingsActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import com.lorvirio.clock.time.alarmclock.views.ScrollPicker;
import com.lorvirio.clock.time.alarmclock.R;

import app.alarm.DataModel;
import app.alarm.TabType;
import app.alarm.TimerModel;
import app.alarm.list.TimerListAdapter;
import app.clock.PreferencesManager;
import app.databinding.TimerBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import timers.TimerListHost;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

/**
 * The timer tab. With no timers it shows a duration picker with presets and a start button;
 * otherwise the list of timers, refreshed about once a second while one runs.
 */
public final class TimerFragment extends BaseTabFragment implements TimerListHost {

    /**
     * Each lazy calls TimerComponentFactory once, on first read: 0 gives the preferences, 1 the
     * list adapter, 2 the model change listener, 3 the tick runnable, and 4 the three preset rows.
     * The adapter needs the activity and the presets need the binding, so neither may be read
     * before onCreateView.
     */
    public final Lazy preferencesLazy = LazyKt.lazy(new TimerComponentFactory(this, 0));
    public final Lazy adapterLazy = LazyKt.lazy(new TimerComponentFactory(this, 1));
    public final Lazy timerWatcher = LazyKt.lazy(new TimerComponentFactory(this, 2));
    public final Lazy tickRunnable = LazyKt.lazy(new TimerComponentFactory(this, 3));
    public final Lazy presetButtons = LazyKt.lazy(new TimerComponentFactory(this, 4));

    /**
     * Null until onCreateView runs; startTicking and refreshState return early while it is null.
     */
    private TimerBinding binding;

    public TimerFragment() {
        super(TabType.TIMERS);
    }

    public final TimerBinding getBinding() {
        return binding;
    }

    private static TimerModel timerModel() {
        return DataModel.getInstance().timerModel;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TimerBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(getTimerAdapter());
        // A row that appears (a new or scrolled-in timer) restarts the tick, which stops itself
        // when no shown row runs.
        binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                startTicking();
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        });
        // Code 4 returns the three preset rows as a List, and this unchecked cast depends on that.
        for (LinearLayout preset : (List<LinearLayout>) presetButtons.getValue()) {
            preset.setOnClickListener(new TimeOptionClickListener(this, 0));
        }
        binding.startButton.setOnClickListener(new TimeOptionClickListener(this, 1));
        // onDestroyView removes the same adapter and watcher instances, which is why both come
        // from lazies rather than new objects.
        timerModel().addTimerListener(getTimerAdapter());
        timerModel().addTimerListener((TimerListChangeListener) timerWatcher.getValue());
        // Sets the first list or picker visibility from the timers the model already holds.
        refreshState();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds the rows, so a sort order chosen in the timer settings shows on return.
        getTimerAdapter().notifyDataSetChanged();
        startTicking();
    }

    @Override
    public final void onDestroyView() {
        timerModel().removeTimerListener(getTimerAdapter());
        timerModel().removeTimerListener((TimerListChangeListener) timerWatcher.getValue());
        // Drops any queued tick so it does not run after the view is torn down.
        binding.recyclerView.removeCallbacks((Runnable) tickRunnable.getValue());
        super.onDestroyView();
    }

    @Override
    public final void onAddClick(FloatingActionButton anchor) {
        // The FAB reuses the click action with code 2 and passes the FAB as the clicked view.
        new TimeOptionClickListener(this, 2).onClick(anchor);
    }

    @Override
    public final void onSettingsClick(ImageView trigger) {
        startActivity(new Intent(requireActivity(), TimerSettingsActivity.class));
    }

    @Override
    public final void styleFab(FloatingActionButton fab) {
        fab.show();
        fab.setImageResource(R.drawable.ic_fab_add);
    }

    @Override
    public final TimerListAdapter getTimerList() {
        return getTimerAdapter();
    }

    public final TimerListAdapter getTimerAdapter() {
        return (TimerListAdapter) adapterLazy.getValue();
    }

    public final TimerListAdapter getAdapter() {
        return getTimerAdapter();
    }

    /** A new running timer of the picked length. */
    public final Timer getTimerFromPicker(ScrollPicker picker) {
        // Converts the picker to milliseconds; for example, 1 h 2 min 3 s gives (3600 + 120 + 3) ×
        // 1000 = 3,723,000 ms. The 3600L and 60L literals make the arithmetic long before the
        // multiply.
        long length = ((picker.getHours() * 3600L) + (picker.getMinutes() * 60L) + picker.getSeconds()) * 1000L;
        // The same length is passed twice, and the new RESET timer is started right away, so
        // callers get a running timer.
        return new Timer(0, Timer.State.RESET, length, Long.MIN_VALUE, length, "").start();
    }

    public final Timer readTimer(ScrollPicker picker) {
        return getTimerFromPicker(picker);
    }

    /** (Re)starts the once-a-second redraw of the timer rows. */
    public final void startTicking() {
        if (binding == null) {
            return;
        }
        Runnable tick = (Runnable) tickRunnable.getValue();
        // Removing any queued tick first means repeated calls replace the pending tick instead of
        // stacking a second one.
        binding.recyclerView.removeCallbacks(tick);
        binding.recyclerView.post(tick);
    }

    public final void refreshTimer() {
        startTicking();
    }

    /** Shows the list when timers exist, the picker otherwise. */
    public final void refreshState() {
        if (binding == null) {
            return;
        }
        // An empty model shows the setup picker; one or more timers show the list and hide the
        // picker.
        boolean hasTimers = !timerModel().getTimers().isEmpty();
        binding.recyclerView.setVisibility(hasTimers ? View.VISIBLE : View.GONE);
        binding.timerSetupLayout.setVisibility(hasTimers ? View.GONE : View.VISIBLE);
    }

    /** After a timer is deleted: keep the shown order and the picker/list state. */
    public final void saveAndClose() {
        // Saves the adapter's current order first, then lets refreshState hide the list if the
        // deleted timer was the last one.
        getTimerAdapter().saveTimerOrder();
        refreshState();
    }

    /** Starts a timer that is not running, pauses a running one; the row's animation follows. */
    public final void playLottie(Timer timer, LottieAnimationView animationView) {
        if (timer.isRunning()) {
            timerModel().pauseTimer(timer);
            animationView.pauseAnimation();
        } else {
            // Expired or missed timers are reset before starting so they run their full length
            // again; any other timer goes to startTimer as it is.
            timerModel().startTimer(timer.isExpired() || timer.isMissed() ? timer.reset() : timer);
            animationView.playAnimation();
            // Only the start path restarts the tick, so the newly running row gets redrawn.
            startTicking();
        }
        // When the preference is on, vibration follows both start and pause; it runs as a
        // coroutine in this fragment's lifecycle scope.
        if (((PreferencesManager) preferencesLazy.getValue()).isTimerVibrateEnabled()) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new TimerVibrateCoroutine(this, null));
        }
    }
}
