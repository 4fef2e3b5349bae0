/*
 * Produces one value per integer kind by casting the single source object to the type that kind
 * expects and building or looking up the value from it. The caller must pair each kind with a
 * source of the matching type, or invoke fails with ClassCastException. Kinds 0 to 10 are matched
 * explicitly, and any other kind falls through to the sensor service branch.
 */
package app.alarm.settings

import android.content.Context
import android.hardware.SensorManager
import android.media.AudioManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.time.alarmclock.activity.AddAlarmActivity
import com.lorvirio.clock.time.alarmclock.activity.AlarmActivity
import com.lorvirio.clock.time.alarmclock.activity.AlarmSettingsActivity
import com.lorvirio.clock.time.alarmclock.activity.CitySelectionActivity
import com.lorvirio.clock.time.alarmclock.activity.TimerSettingsActivity
import com.lorvirio.clock.time.alarmclock.helpers.Application
import com.lorvirio.clock.time.alarmclock.services.TimerService
import com.google.android.material.textview.MaterialTextView
import app.alarm.editor.ClockFragment
import app.alarm.list.CityAdapter
import app.alarm.list.CityListAdapter
import app.clock.PermissionManager
import app.clock.TimerDurationDialog
import app.clock.PreferencesManager
import app.databinding.AlarmActivityBinding
import app.flow.AlarmListViewModel
import app.flow.ListRefreshCollector
import kotlinx.coroutines.launch

/**
 * Being a () -> Any? function, an instance can be handed to any API that takes a no-argument
 * producer. invoke recomputes its value on every call, and nothing is cached here.
 */
class LazyValueFactory(
    private val kind: Int,
    private val source: Any
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Returns -1 when the starting intent carries no alarm_id extra.
        0 -> (source as AddAlarmActivity).intent.getLongExtra("alarm_id", -1)
        1 -> run {
            // Inflates the alarm screen layout and binds its required child views
            val view = (source as AlarmActivity).layoutInflater.inflate(2131558439, null, false)
            // Local helper that aborts the binding and names the absent child by its resource
            // name, so a layout that lacks any listed view fails at once instead of later on a
            // null.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            val topFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131361863) ?: missing(2131361863)
            // The inflated root is itself the FrameLayout, and it is passed to the binding twice:
            // once as root and once as its own field.
            val root = view as FrameLayout
            val firstRow = ViewBindings.findChildViewById<LinearLayout>(view, 2131361878) ?: missing(2131361878)
            val firstLabel = ViewBindings.findChildViewById<MaterialTextView>(view, 2131361880) ?: missing(2131361880)
            val secondLabel = ViewBindings.findChildViewById<MaterialTextView>(view, 2131361881) ?: missing(2131361881)
            val bottomFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131361960) ?: missing(2131361960)
            val content = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361970) ?: missing(2131361970)
            val clock = ViewBindings.findChildViewById<TextClock>(view, 2131362015) ?: missing(2131362015)
            val secondRow = ViewBindings.findChildViewById<LinearLayout>(view, 2131362024) ?: missing(2131362024)
            val thirdRow = ViewBindings.findChildViewById<LinearLayout>(view, 2131362437) ?: missing(2131362437)
            val textView = ViewBindings.findChildViewById<TextView>(view, 2131362525) ?: missing(2131362525)
            val thirdLabel = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362537) ?: missing(2131362537)
            // This child is only checked for presence, and no reference to it is kept in the
            // binding.
            ViewBindings.findChildViewById<Guideline>(view, 2131362570) ?: missing(2131362570)
            AlarmActivityBinding(
                root, topFrame, root, firstRow, firstLabel, secondLabel, bottomFrame,
                content, clock, secondRow, thirdRow, textView, thirdLabel
            )
        }
        2 -> (source as AlarmSettingsActivity).getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Kinds 3, 9 and 10 all build a PreferencesManager and differ only in where the Context
        // comes from.
        3 -> PreferencesManager(source as Context)
        4 -> CityAdapter(source as CitySelectionActivity)
        5 -> Application.getDeviceProtectedPreferences(source as TimerSettingsActivity)
        6 -> run {
            (source as AlarmListViewModel).lifecycleScope.launch { ListRefreshCollector(source as AlarmListViewModel).invoke() }
            Unit
        }
        7 -> CityListAdapter((source as ClockFragment).requireContext())
        8 -> run {
            val binding = (source as TimerDurationDialog).binding
            // The three rows are cast to LinearLayout and returned in first, second, third order.
            listOf(binding.firstRow as LinearLayout, binding.secondRow as LinearLayout, binding.thirdRow as LinearLayout)
        }
        9 -> PreferencesManager(source as Application)
        10 -> PreferencesManager((source as PermissionManager).context)
        else -> (source as TimerService).getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
}
