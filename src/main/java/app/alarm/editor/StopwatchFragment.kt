/*
 * Shows the stopwatch screen: a running time readout, start/pause and lap/reset buttons, and a
 * list of laps. Every state change goes through the shared DataModel stopwatch, and refreshUi
 * redraws the screen from it. A data-change listener, a tab listener and a broadcast receiver are
 * added in onResume; the two listeners are removed in onPause and the receiver in onStop. Volume
 * keys can be mapped to start/pause, reset or lap, with separate short-press and held-press
 * choices. A ticker posted on the time view keeps updating the readout while the stopwatch is not
 * reset.
 */
package app.alarm.editor

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import app.alarm.settings.ApiHelper
import app.alarm.UiDataModel
import app.clock.AlarmUtils
import app.clock.PreferencesManager
import app.alarm.list.LapAdapter
import app.alarm.list.LapViewHolder
import app.alarm.DataModel
import app.alarm.TabType
import app.alarm.settings.ActionReceiver
import app.databinding.StopwatchBinding
import com.lorvirio.clock.time.alarmclock.R
import com.lorvirio.clock.time.alarmclock.activity.StopwatchSettingsActivity
import com.lorvirio.clock.time.alarmclock.modelClass.Stopwatch
import com.google.android.material.floatingactionbutton.FloatingActionButton
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager

class StopwatchFragment : BaseTabFragment(TabType.STOPWATCH) {

    /**
     * Last total time written to the readout; starting at Long.MAX_VALUE makes the first
     * updateTimeDisplay call redraw.
     */
    var lastDisplayedTime = Long.MAX_VALUE

    /**
     * Created with no thread locking, so it must be used on the main thread; onCreateView returns
     * this same root every time.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        StopwatchBinding.inflate(layoutInflater)
    }

    /**
     * Reads the model on each access instead of keeping a copy, so it always reflects the latest
     * start, pause or reset.
     */
    @get:JvmName("currentStopwatch") val stopwatch: Stopwatch get() = DataModel.dataModel().stopwatch

    val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    val updateRunnable: StopwatchTicker by lazy { StopwatchTicker(this) }
    val stopwatchListener: DataChangeListener by lazy { DataChangeListener { refreshUi() } }
    val tabListener: TabSelectedListener by lazy { TabSelectedListener(this) }
    val lapsAdapter: LapAdapter by lazy { LapAdapter(requireActivity() as AppCompatActivity) }
    val preferences: PreferencesManager by lazy { PreferencesManager(requireContext()) }
    /**
     * Registered in onResume, unregistered in onStop; receiverRegistered tracks this so onStop
     * does not unregister twice.
     */
    val updateReceiver = ActionReceiver(8, this)
    var receiverRegistered = false

    /**
     * Set on key down once the key has auto-repeated at least twice, and read on key up to choose
     * the long-press action.
     */
    var volumeUpHeld = false
    var volumeDownHeld = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lapsListRv.apply {
            layoutManager = this@StopwatchFragment.layoutManager
            adapter = lapsAdapter
            itemAnimator = null
        }

        binding.startPauseButton.setOnClickListener(ToggleClickListener(this, 0))
        binding.lapResetButton.setOnClickListener(ToggleClickListener(this, 1))
    }

    override fun onAddClick(addButton: FloatingActionButton) = Unit

    override fun onSettingsClick(settingsButton: ImageView) {
        startActivity(Intent(requireActivity(), StopwatchSettingsActivity::class.java))
    }

    override fun styleFab(fab: FloatingActionButton) {
        fab.hide()
    }

    override fun onPause() {
        super.onPause()
        val dataModel = DataModel.dataModel()
        val listener = stopwatchListener
        DataModel.checkMainThread()
        dataModel.stopwatchModel!!.listeners.remove(listener)
        val uiDataModel = UiDataModel.getInstance()
        AlarmUtils.assertMainThread()
        uiDataModel.mTabModel.tabListeners.remove(tabListener)
    }

    override fun onResume() {
        super.onResume()
        val dataModel = DataModel.dataModel()
        DataModel.checkMainThread()
        dataModel.stopwatchModel!!.listeners.add(stopwatchListener)
        // Clears the activity's launch intent so it is not handled again on a later resume.
        requireActivity().intent = null
        val filter = IntentFilter("com.lorvirio.clock.time.alarmclock.UPDATE_STOPWATCH_UI")
        if (Build.VERSION.SDK_INT >= 33) {
            ApiHelper.registerReceiver(requireContext(), updateReceiver, filter)
        } else {
            // 4 = RECEIVER_NOT_EXPORTED
            ContextCompat.registerReceiver(requireContext(), updateReceiver, filter, 4)
        }
        // onStop unregisters only when this flag is true.
        receiverRegistered = true
        // Redraws right away, so the screen does not wait for the next stopwatch change.
        refreshUi()
        val uiDataModel = UiDataModel.getInstance()
        val listener = tabListener
        AlarmUtils.assertMainThread()
        // The listener added here is removed in onPause.
        uiDataModel.mTabModel.tabListeners.add(listener)
    }

    override fun onStop() {
        super.onStop()
        try {
            if (receiverRegistered) {
                requireContext().unregisterReceiver(updateReceiver)
                receiverRegistered = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("StopwatchFragment", "onStop: " + e.localizedMessage)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down events for the two volume keys are handled; anything else goes on to the
        // default handling.
        if (event == null || event.action != KeyEvent.ACTION_DOWN) return false
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // When both the short and long actions are 0 (which dispatchAction ignores), the
                // key keeps its normal volume behaviour.
                if (preferences.volumeUpSelection == 0 && preferences.volumeUpLongSelection == 0) return false
                // Repeat counts 0 and 1 count as a short press, 2 and above as held; this is
                // checked again on each repeat.
                volumeUpHeld = event.repeatCount >= 2
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (preferences.volumeDownSelection == 0 && preferences.volumeDownLongSelection == 0) return false
                volumeDownHeld = event.repeatCount >= 2
            }
            else -> return false
        }
        // Returning true consumes the press, so the system volume does not change.
        AlarmUtils.vibrateIfEnabled(requireActivity(), 50L)
        return true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                // A held press runs the long selection, otherwise the short one; e.g. a release
                // after three repeats runs volumeUpLongSelection.
                KeyEvent.KEYCODE_VOLUME_UP -> dispatchAction(if (volumeUpHeld) preferences.volumeUpLongSelection else preferences.volumeUpSelection)
                KeyEvent.KEYCODE_VOLUME_DOWN -> dispatchAction(if (volumeDownHeld) preferences.volumeDownLongSelection else preferences.volumeDownSelection)
            }
        }
        // Always false, so key-up events still go on to other handlers.
        return false
    }

    fun recordLap() {
        val adapter = lapsAdapter
        // Adds the lap to the model first, so the adapter counts it when it is notified.
        val lap = DataModel.dataModel().addLap()
        AlarmUtils.vibrateIfEnabled(adapter.context, 10L)
        // At ten laps every row is rebound, otherwise only the new row and the one below it
        if (adapter.itemCount == 10) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemRangeInserted(0, 1)
            adapter.notifyItemRangeChanged(1, 1, null)
        }
        if (lap == null) return
        // The first lap brings the laps container into view, since it is hidden while the list is
        // empty.
        if (lap.lapNumber == 1) {
            binding.lapsListRv.removeAllViewsInLayout()
            updateLapsVisibility(false)
        }
        // Scrolls to the newest lap, which sits at position 0.
        binding.lapsListRv.scrollToPosition(0)
    }

    fun showPausedState() {
        val dataModel = DataModel.dataModel()
        // Replaces the model's stopwatch with a paused copy; the model's listeners then call
        // refreshUi.
        dataModel.stopwatchModel!!.setStopwatch(dataModel.stopwatch.pause())
        AlarmUtils.vibrateIfEnabled(requireActivity(), 50L)
        binding.startPauseButton.text = requireActivity().getString(R.string.resume)
        binding.lapResetButton.text = requireActivity().getString(R.string.reset)
        binding.startPauseButton
            .setBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.accent)
            )
    }

    fun showResetState() {
        val dataModel = DataModel.dataModel()
        // Resetting clears the time and laps in the model; refreshUi then hides the laps
        // container.
        dataModel.stopwatchModel!!.setStopwatch(dataModel.stopwatch.reset())
        binding.startPauseButton.text = requireActivity().getString(R.string.start)
        binding.lapResetButton.text = requireActivity().getString(R.string.reset)
        binding.startPauseButton
            .setBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.accent)
            )
        // Restores full opacity to the time text in case it was faded.
        binding.timeText.alpha = 1.0f
        binding.timeText.requestLayout()
        AlarmUtils.vibrateIfEnabled(requireActivity(), 10L)
    }

    fun showRunningState() {
        val dataModel = DataModel.dataModel()
        dataModel.stopwatchModel!!.setStopwatch(dataModel.stopwatch.start())
        AlarmUtils.vibrateIfEnabled(requireActivity(), 50L)
        binding.startPauseButton.text = requireActivity().getString(R.string.pause)
        binding.lapResetButton.text = requireActivity().getString(R.string.lap)
        binding.startPauseButton
            .setBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.primary_dark)
            )
    }

    /**
     * Action codes: 0 does nothing, 1 toggles start/pause, 2 resets only when running or paused, 3
     * adds a lap only while running.
     */
    fun dispatchAction(action: Int) {
        when (action) {
            0 -> {}
            1 -> {
                if (stopwatch.isReset || stopwatch.isPaused) showRunningState() else showPausedState()
            }
            2 -> {
                if (stopwatch.isRunning || stopwatch.isPaused) showResetState()
            }
            3 -> {
                if (stopwatch.isRunning) recordLap()
            }
        }
    }

    fun updateLapsVisibility(removeLaps: Boolean) {
        val root = view as? ViewGroup ?: return
        // Animates the laps container appearing or disappearing.
        TransitionManager.beginDelayedTransition(root, null)
        if (removeLaps) {
            val adapter = lapsAdapter
            // Clears the stored text widths so the next laps start with fresh column sizes.
            adapter.lapTextLength = 0
            adapter.totalTextLength = 0
            adapter.notifyDataSetChanged()
        }
        val visible = lapsAdapter.itemCount > 0
        binding.lapsContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateTimeDisplay() {
        val sw = stopwatch
        val totalTime = sw.totalTime
        // Redraw only when the hundredths of a second change
        if (lastDisplayedTime / 10 != totalTime / 10) {
            // Example 3,723,456 ms: hours 1, remainder 123,456, minutes 2, seconds 3, hundredths
            // 45.
            val hours = (totalTime / 3600000).toInt()
            val remainder = (totalTime - hours * 3600000L).toInt()
            val minutes = remainder / 60000
            val secondRemainder = remainder % 60000
            val seconds = secondRemainder / 1000
            val milliseconds = secondRemainder % 1000 / 10
            binding.timeText.text = requireActivity()
                .getString(R.string.stopwatch_time_format, hours, minutes, seconds, milliseconds)
            lastDisplayedTime = totalTime
        }

        // The top row is the running lap, updated in place only when it is on screen at position
        // 0.
        val isTop = layoutManager.findFirstVisibleItemPosition() == 0
        if (!sw.isReset && isTop) {
            val adapter = lapsAdapter
            val recyclerView = binding.lapsListRv

            if (adapter.itemCount != 0) {
                val topView = recyclerView.getChildAt(0)
                if (topView != null) {
                    // Lap time is the time passed since the previous lap, worked out by the model
                    // from the current total.
                    val lapTime = DataModel.dataModel().getLapTime(totalTime)
                    val holder = recyclerView.getChildViewHolder(topView) as LapViewHolder

                    (holder.binding.lapTimeText as TextView).text = adapter.formatLapTime(false, lapTime)
                    (holder.binding.totalTimeText as TextView).text = adapter.formatAccumulatedTime(false, totalTime)
                }
            }
        }
    }

    fun refreshUi() {
        // Listeners and broadcasts may arrive after the fragment is detached; without an activity
        // there is nothing to draw.
        if (!isAdded || activity == null) return

        val shouldKeepScreenOn = DataModel.dataModel()
            .mNotificationModel.keepStopwatchScreenOn
        // The screen stays on only while running and when the setting is on; every other case
        // clears the flag.
        if (stopwatch.isRunning && shouldKeepScreenOn) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        updateTimeDisplay()
        val current = stopwatch
        // The buttons show the current state as the three show...State methods set it.
        binding.startPauseButton.text = requireActivity().getString(
            if (current.isRunning) R.string.pause else if (current.isPaused) R.string.resume else R.string.start)
        binding.lapResetButton.text = requireActivity().getString(if (current.isRunning) R.string.lap else R.string.reset)
        binding.startPauseButton.setBackgroundColor(ContextCompat.getColor(requireActivity(),
            if (current.isRunning) R.color.primary_dark else R.color.accent))
        if (!current.isReset) {
            // Removing first keeps only one ticker queued, however often refreshUi is called.
            binding.timeText.removeCallbacks(updateRunnable)
            binding.timeText.post(updateRunnable)
        }
        // Passing isReset clears the lap text widths only after a reset.
        updateLapsVisibility(current.isReset)
    }

    companion object {
        /** The current stopwatch, for the Java ticker and click listener. */
        @JvmStatic
        fun getStopwatch(): Stopwatch = DataModel.dataModel().stopwatch
    }
}
