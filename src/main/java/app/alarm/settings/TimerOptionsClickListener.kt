/*
 * Handles taps on the timer settings rows, with the constructor's action code selecting the row.
 * Codes 0 and 1 open option pickers for auto-silence and crescendo duration, and any code above 4
 * or below 0 opens the sort-order picker. Each picker refills the activity's shared items list and
 * passes a TimerSettingsHandler to receive the selection. Codes 2 to 4 flip a boolean preference
 * (vibrate, flip action, shake action) and redraw its switch icon to match the new value.
 */
package app.alarm.settings

import android.content.SharedPreferences
import android.view.View
import app.clock.AlarmUtils
import app.clock.OptionPickerDialog
import app.databinding.TimerSettingsBinding
import com.lorvirio.clock.time.alarmclock.R
import com.lorvirio.clock.time.alarmclock.activity.TimerSettingsActivity
import com.lorvirio.clock.time.alarmclock.modelClass.PreferenceModelClass

/**
 * One instance is created per row with a fixed action, so the same class serves every row and
 * dispatches on action rather than on the clicked view.
 */
class TimerOptionsClickListener(val activity: TimerSettingsActivity, val views: TimerSettingsBinding, val action:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            0->{
                activity.apply {
                    // The activity owns a single items list reused by every picker, so it must be
                    // emptied before adding this picker's options, or entries from the last dialog
                    // would remain.
                    if (items.isNotEmpty()) items.clear()
                    items.add(PreferenceModelClass(getString(R.string.onedayweekview5),5))
                    items.add(PreferenceModelClass(getString(R.string.onedayweekview10),10))
                    items.add(PreferenceModelClass(getString(R.string.onedayweekview30),20))
                    items.add(PreferenceModelClass(getString(R.string.onedayweekview40),30))
                    items.add(PreferenceModelClass(getString(R.string.onedayweekview60),60))
                    // The last option carries -1 rather than a minute count, unlike the other five
                    // entries.
                    items.add(PreferenceModelClass(getString(R.string.alarmsnooze5),-1))
                    // The stored auto-silence value is a string, and the default is used when it
                    // is missing or null. It is parsed via toLong before toInt, so a non-numeric
                    // stored value throws here. The parsed number is handed to the dialog as the
                    // current selection.
                    val dialog = OptionPickerDialog(this, items, getString(R.string.AutoSilence),(prefs.getString(AlarmUtils.KEY_TIMER_AUTO_SILENCE, AlarmUtils.DEFAULT_TIMER_AUTO_SILENCE) ?: AlarmUtils.DEFAULT_TIMER_AUTO_SILENCE).toLong().toInt(),TimerSettingsHandler(views, 1,this))
                    dialog.window?.setBackgroundDrawableResource(R.drawable.dilog_cornerbg)
                    dialog.show()

                }
            }
            1->{
                activity.apply {
                    if (items.isNotEmpty()) items.clear()
                    items.add(PreferenceModelClass(getString(R.string.alarmsnooze26),0))
                    items.add(PreferenceModelClass(getString(R.string.onedayweekview5),5))
                    items.add(PreferenceModelClass(getString(R.string.onedayweekview10),10))
                    items.add(PreferenceModelClass(getString(R.string.onedayweekview45),15))
                    items.add(PreferenceModelClass(getString(R.string.onedayweekview30),20))
                    items.add(PreferenceModelClass(getString(R.string.onedayweekview40),30))
                    items.add(PreferenceModelClass(getString(R.string.onedayweekview50),40))
                    items.add(PreferenceModelClass(getString(R.string.onedayweekview70),50))
                    items.add(PreferenceModelClass(getString(R.string.onedayweekview60),60))
                    // The crescendo duration is read under the literal key
                    // "timerCrescendoDuration" with "0" as default, matching the first option's
                    // value of 0. The handler here is built with 0 where the auto-silence picker
                    // uses 1.
                    val dialog = OptionPickerDialog(this, items, getString(R.string.Crescendo),(localizedSettings.timerCrescendoPref.prefs.getString("timerCrescendoDuration","0") as String).toInt(),TimerSettingsHandler(views, 0,this))
                    dialog.window?.setBackgroundDrawableResource(R.drawable.dilog_cornerbg)
                    dialog.show()
                }
            }
            2->{
                // Timer vibrate toggle
                if (activity.localizedSettings.isTimerVibrateEnabled){
                    // The stored value is the inverse of the current state. apply() writes
                    // asynchronously, so the icon is set explicitly instead of being re-read from
                    // preferences.
                    activity.localizedSettings.timerVibratePref.prefs.edit().putBoolean("isTimerVibrateEnabled", false).apply()
                    TimerSettingsActivity.setSwitchIcon(views.timerVibrateSwitch,false)
                } else {
                    activity.localizedSettings.timerVibratePref.prefs.edit().putBoolean("isTimerVibrateEnabled", true).apply()
                    TimerSettingsActivity.setSwitchIcon(views.timerVibrateSwitch,true)
                }
            }
            3->{
                if (activity.localizedSettings.isFlipActionForTimerEnabled){
                    // Unlike the vibrate row, this writes under the key held by the preference
                    // object rather than a literal key.
                    val flipPref = activity.localizedSettings.flipActionForTimerPref
                    (flipPref.prefs as SharedPreferences).edit().putBoolean(flipPref.key as String, false).apply()
                    TimerSettingsActivity.setSwitchIcon(views.flipActionSwitch,false)
                } else {
                    val flipPref = activity.localizedSettings.flipActionForTimerPref
                    (flipPref.prefs as SharedPreferences).edit().putBoolean(flipPref.key as String, true).apply()
                    TimerSettingsActivity.setSwitchIcon(views.flipActionSwitch,true)
                }
            }
            4->{
                // Same inverse-and-redraw pattern as the flip action row, using the shake
                // preference's own key.
                if (activity.localizedSettings.isShakeActionForTimerEnabled){
                    val shakePref = activity.localizedSettings.shakeActionForTimerPref
                    (shakePref.prefs as SharedPreferences).edit().putBoolean(shakePref.key as String, false).apply()
                    TimerSettingsActivity.setSwitchIcon(views.shakeActionSwitch,false)
                } else {
                    val shakePref = activity.localizedSettings.shakeActionForTimerPref
                    (shakePref.prefs as SharedPreferences).edit().putBoolean(shakePref.key as String, true).apply()
                    TimerSettingsActivity.setSwitchIcon(views.shakeActionSwitch,true)
                }
            }
            else-> {
                activity.apply {
                    if (items.isNotEmpty()) items.clear()
                    // Each sort constant is converted with toInt, so the values stored in items
                    // match the integer parsed below for the current selection.
                    items.add(PreferenceModelClass(getString(R.string.by_time_added), AlarmUtils.SORT_OPTION_0.toInt()))
                    items.add(PreferenceModelClass(getString(R.string.by_time_remaining_asc), AlarmUtils.SORT_OPTION_1.toInt()))
                    items.add(PreferenceModelClass(getString(R.string.by_time_remaining_desc), AlarmUtils.SORT_OPTION_2.toInt()))
                    items.add(PreferenceModelClass(getString(R.string.by_name), AlarmUtils.SORT_OPTION_3.toInt()))

                    // The current sort preference goes through toString().toInt(), so it must be
                    // numeric in text form. This picker uses the two-argument handler constructor
                    // instead of the index-based one.
                    val dialog = OptionPickerDialog(this, items, getString(R.string.sorting), localizedSettings.timerSortingPreference.toString().toInt(), TimerSettingsHandler(activity,views))
                    dialog.window?.setBackgroundDrawableResource(R.drawable.dilog_cornerbg)
                    dialog.show()
                }
            }
        }
    }
}
