/*
 * Builds the timer settings screen. It inflates the layout once and fills each row's label or
 * switch icon from stored preferences and the shared data model. Each row's clicks go to a
 * listener built with this activity and a row index. Label helpers map stored numbers to strings
 * and fall back when a value is unknown. Banner ads are loaded and resumed in onResume and paused
 * in onPause under one tag.
 */
package com.lorvirio.clock.time.alarmclock.activity

import ads.AdManager
import android.Manifest
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.util.AdState
import app.clock.AlarmUtils
import app.clock.PreferencesManager
import com.lorvirio.clock.time.alarmclock.helpers.Application as AlarmClockApplication
import com.lorvirio.clock.time.alarmclock.R
import app.databinding.TimerSettingsBinding
import app.alarm.DataModel
import app.alarm.settings.BaseSettingsActivity
import app.alarm.settings.TimerSettingsClickListener
import app.alarm.settings.TimerOptionsClickListener

class TimerSettingsActivity : BaseSettingsActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate. NONE skips locking, so it
     * must only be touched from the main thread.
     */
    private val binding: TimerSettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        TimerSettingsBinding.inflate(layoutInflater)
    }

    val prefs: SharedPreferences by lazy {
        AlarmClockApplication.getPreferences(this@TimerSettingsActivity)
    }

    /**
     * Registered while the activity is constructed, as result launchers must be before it starts.
     * A result map with no entry for the notification permission counts as denied and shows the
     * toast.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allGranted = permissions[Manifest.permission.POST_NOTIFICATIONS] ?: false
            if (!allGranted) {
                Toast.makeText(this, getString(R.string.please_enable_notifications), Toast.LENGTH_LONG).show()
            }
        }

    val items = ArrayList<Any>()

    /** Opens the ringtone picker; on return shows the chosen timer sound. */
    @JvmField
    val ringtoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        binding.timerTone.setText(DataModel.dataModel().timerToneTitle())
    }

    /** The settings under the name TimerOptionsClickListener uses. */
    val localizedSettings: PreferencesManager get() = getSettings()

    /**
     * Delegates to getSubLabel, so both return the same text for a given number.
     */
    fun getRepeatLabel(type: Int): String = getSubLabel(type)

    public override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)

        setContentView(binding.root)

        /**Back Button on Clicked listener*/
        binding.back.setOnClickListener(TimerSettingsClickListener(this, 0))

        binding.timerTone.setText(DataModel.dataModel().timerToneTitle())
        // The back button uses index 0 and the ringtone row uses index 1 on the same listener
        // type.
        binding.layoutTimerRingtone.setOnClickListener(TimerSettingsClickListener(this, 1))

        // Stored as a string of minutes and parsed through toLong, so a non-numeric value throws
        // here. Example: "20" gives 20 and the 20-minute label, while "15" has no case and shows
        // the 30-minute label.
        val duration = prefs.getString(AlarmUtils.KEY_TIMER_AUTO_SILENCE, AlarmUtils.DEFAULT_TIMER_ADD_VALUE)
        binding.tvTimerAutoSilence.text = getDefaultTimerLabel((duration ?: AlarmUtils.DEFAULT_TIMER_ADD_VALUE).toLong().toInt())
        // The option rows below use indices 0 to 5 on TimerOptionsClickListener, and each is also
        // given this binding.
        binding.layoutAutoSilenceTimer.setOnClickListener(TimerOptionsClickListener(this,binding,0))

        // Read straight from the crescendo preference store under its own key; the default "0"
        // maps to the off label.
        val time = getSettings().timerCrescendoPref.preferences.getString("timerCrescendoDuration", "0") as String
        binding.tvTimerIncrease.text = getCrescendoLabel(time.toInt())
        binding.layoutTimerIncrease.setOnClickListener(TimerOptionsClickListener(this,binding,1))

        setSwitchIcon(binding.timerVibrateSwitch,getSettings().isTimerVibrateEnabled)
        binding.iLayoutTimerVibrate.setOnClickListener(TimerOptionsClickListener(this,binding,2))

        setSwitchIcon(binding.flipActionSwitch,getSettings().isFlipActionForTimerEnabled)
        binding.iLayoutFlipAction.setOnClickListener(TimerOptionsClickListener(this,binding,3))

        setSwitchIcon(binding.shakeActionSwitch,getSettings().isShakeActionForTimerEnabled)
        binding.iLayoutShakeAction.setOnClickListener(TimerOptionsClickListener(this,binding,4))

        // The sort value is turned into text and back to Int before lookup, so its string form
        // must be an integer.
        val sortSection = getSettings().timerSortingPreference
        binding.tvSortSub.setText(getSubLabel(sortSection.toString().toInt()))
        binding.iLayoutSort.setOnClickListener(TimerOptionsClickListener(this,binding,5))
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers; it only picks between the on
         * and off drawables.
         */
        @JvmStatic
        fun setSwitchIcon(imageView: ImageView, isChecked: Boolean) {
            imageView.setImageResource(
                if (isChecked) R.drawable.ic_switch_on
                else R.drawable.ic_switch_off
            )
        }
    }

    /**
     * Unlisted values fall back to the 30-minute label rather than failing, so any unknown stored
     * value reads as 30 minutes; -1 means never.
     */
    fun getDefaultTimerLabel(minutes: Int): String {
        return when (minutes) {
            -1 -> getString(R.string.never)
            5 -> getString(R.string.min_5)
            10 -> getString(R.string.min_10)
            20 -> getString(R.string.min_20)
            30 -> getString(R.string.min_30)
            60 -> getString(R.string.min_60)
            else -> getString(R.string.min_30)
        }
    }

    /**
     * Unlike getDefaultTimerLabel, unknown values fall back to the off label, the same text as 0.
     */
    fun getCrescendoLabel(minutes: Int): String {
        return when (minutes) {
            0 -> getString(R.string.off)
            5 -> getString(R.string.min_5)
            10 -> getString(R.string.min_10)
            15 -> getString(R.string.min_15)
            20 -> getString(R.string.min_20)
            30 -> getString(R.string.min_30)
            40 -> getString(R.string.min_40)
            50 -> getString(R.string.min_50)
            60 -> getString(R.string.min_60)
            else -> getString(R.string.off)
        }
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume, not once in onCreate, under the same tag that resumeAd and
        // pauseAd use.
        AdState.loadBanner(
            this@TimerSettingsActivity,
            binding.adViewContainer,
            "TimerSettingsActivity"
        )

        AdManager.resumeAd("TimerSettingsActivity")
    }

    override fun onPause() {
        super.onPause()
        AdManager.pauseAd("TimerSettingsActivity")
    }

    fun getSubLabel(type: Int): String {
        return when (type) {
            // Each option constant is converted to Int for the comparison; a value that matches
            // none of them shows the manual label.
            AlarmUtils.SORT_OPTION_0.toInt() -> getString(R.string.manually)
            AlarmUtils.SORT_OPTION_1.toInt() -> getString(R.string.time)
            AlarmUtils.SORT_OPTION_2.toInt() -> getString(R.string.time_left)
            AlarmUtils.SORT_OPTION_3.toInt() -> getString(R.string.timer_category)
            else -> getString(R.string.manually)

        }
    }
}
