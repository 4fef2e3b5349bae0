/*
 * Drives the screen for creating or editing an alarm. If the activity's intent carries an
 * "alarm_id" other than -1, that alarm is loaded through the content resolver and its settings
 * fill the fields; otherwise a new Alarm is made and the time comes from the fragment arguments or
 * the current clock. onViewCreated runs loadAlarmData first, because the later steps read the
 * alarm, hour and toggle fields it sets. saveAlarm copies the picker time and the toggles into the
 * alarm and then updates or adds it through AlarmUpdateHandler.
 */
package com.lorvirio.clock.time.alarmclock.fragments

import tasks.SaveAlarmAfterAd
import alarms.AlarmStateHelper
import app.alarm.settings.ProviderFactory
import databinding.AddAlarmBinding
import app.alarm.DataModel
import app.alarm.editor.DayToggleClickListener
import app.alarm.editor.AddAlarmClickListener
import app.alarm.editor.AddAlarmPermissionCallback
import app.alarm.editor.TimeChangedListener
import app.clock.AlarmUpdateHandler
import app.clock.AlarmUtils
import app.clock.PreferencesManager
import app.alarm.UiDataModel
import app.util.AdState
import android.graphics.Typeface
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.lorvirio.clock.time.alarmclock.R
import com.lorvirio.clock.time.alarmclock.activity.RingtonePickActivity
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm
import android.icu.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class AddAlarmFragment : Fragment() {
    /**
     * Hour and minute pushed into the time picker by updateTimeText; loadAlarmData fills them from
     * the stored alarm, or from the arguments or current time.
     */
    var hourOfDay:Int = 0
    var minuteOfHour:Int = 0

    /**
     * Null until loadAlarmData runs, and still null if an edit id is given but no alarm with that
     * id exists; several methods below log and return when it is null.
     */
    @JvmField var alarm: Alarm? = null

    val binding by lazy(LazyThreadSafetyMode.NONE) { AddAlarmBinding.inflate(layoutInflater) }

    val TAG = "AddAlarmFragment"

    val alarmController by lazy { AlarmUpdateHandler(this) }

    @JvmField val alarmStore = lazy(AddAlarmPermissionCallback(this, 5))

    /**
     * Argument keys built from TAG, giving "AddAlarmFragment_hour" and "AddAlarmFragment_minute",
     * which loadAlarmData reads for a new alarm's start time.
     */
    val hourKey = "${TAG}_hour"
    val minuteKey = "${TAG}_minute"

    @JvmField var vibrateEnabled = true
    @JvmField var deleteAfterUse = true
    /**
     * One slot per weekday in display order, filled by setupDayButtons; every entry is null until
     * then.
     */
    @JvmField val dayButtons = arrayOfNulls<CompoundButton>(7)

    /**
     * Captured once when the fragment is created, so every past-time check compares the picker
     * against that moment, not the time of the check.
     */
    val now = Calendar.getInstance()

    override fun onStart() {
        super.onStart()

    }

    /**
     * Reads the alarm id from the hosting activity's intent once and caches it; -1 marks a new
     * alarm.
     */
    val alarmIdLazy = lazy {
        requireActivity().intent.getLongExtra("alarm_id", -1L)
    }

    /**
     * Shows the ringtone title on every resume, so a choice made in RingtonePickActivity appears
     * on return. If no title can be found, or any step throws, the unknown-ringtone string is
     * shown.
     */
    override fun onResume() {
        super.onResume()

        try {
            val alarm = alarm ?: return


            // Check if a new ringtone was selected
            val selectedRingtone = RingtonePickActivity.selectedRingtoneUri
            // A pending pick is applied to the alarm and then cleared, so it is used once; later
            // resumes show the alarm's own alert, or the unknown string if it has none or no
            // title.
            if (selectedRingtone != null) {
                // Apply new ringtone
                alarm.setAlert(selectedRingtone)

                val ringtoneName = DataModel.getDataModel().getRingtoneTitle(selectedRingtone)
                binding.ringtoneText.text = ringtoneName

                RingtonePickActivity.selectedRingtoneUri = null
            } else {
                // No new ringtone selected, load saved one
                binding.ringtoneText.text = alarm.getAlert()?.let {
                    DataModel.getDataModel().getRingtoneTitle(it) ?: getString(R.string.default_alarm_ringtone_title_unknown)
                } ?: getString(R.string.default_alarm_ringtone_title_unknown)
            }
        } catch (e: Exception) {
            binding.ringtoneText.text = getString(R.string.default_alarm_ringtone_title_unknown)
            e.printStackTrace()
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,

        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }


    /**
     * A NullPointerException in any step is logged and finishes the hosting activity; other
     * exceptions are not caught here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            loadAlarmData()
            updateTimeText()
            setupListeners()

            setupDayButtons()
        } catch (e: NullPointerException) {
            Log.d(TAG, "onViewCreated: "+e.message)
            requireActivity().finish()
        }
    }


    fun loadAlarmData() {
        // The cached id decides the edit branch, and a fresh read of the same extra is used for
        // the lookup.
        if (alarmIdLazy.value != -1L) {
            val alarmId = requireActivity().intent.getLongExtra("alarm_id", -1L)
            if (alarmId == -1L) {
                Log.e(TAG,"Alarm id is invalid.")
                return
            }
            Log.d(TAG, "onViewCreated: $alarmId")
            alarm = Alarm.getAlarm(requireActivity().contentResolver, alarmId)
            // If the lookup returns null the function returns before any field is set, so the
            // title, label and toggles keep their defaults.
            alarm ?: run {
                Log.e(TAG,"Alarm with id $alarmId is not found.")
                return
            }
            binding.titleText.text = getString(R.string.edit_alarm)
            label = alarm!!.getLabel()
            hourOfDay = alarm!!.getHour()
            minuteOfHour = alarm!!.getMinutes()
            vibrateEnabled = alarm!!.getVibrate().also {
                binding.vibrateToggle.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        if (it) R.drawable.on_toggle else R.drawable.off_toggle,
                        null
                    )
                )
            }
            deleteAfterUse = alarm!!.getDeleteAfterUse().also {
                binding.deleteAfterUseToggle.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        if (it) R.drawable.on_toggle else R.drawable.off_toggle,
                        null
                    )
                )
            }
        } else {
            alarm = Alarm()// Default values for vibrate and deleteAfterUse
            vibrateEnabled = alarm?.getVibrate() ?: true
            deleteAfterUse = alarm?.let {
                it.getDeleteAfterUse()
            } ?: true
            binding.titleText.text = getString(R.string.add_alarm)
            // Without arguments Bundle.EMPTY is used, so each getInt falls back to the hour or
            // minute of now; at 07:45 that gives 7 and 45.
            val bundle = arguments ?: Bundle.EMPTY
            hourOfDay = bundle.getInt(hourKey, now.get(Calendar.HOUR_OF_DAY))
            minuteOfHour = bundle.getInt(minuteKey, now.get(Calendar.MINUTE))
        }

    }

    fun setupDayButtons() {
        // Caching calendar days
        val calendarDays = DataModel.getDataModel().getWeekdayOrder().calendarDays


        val inflater = LayoutInflater.from(context)
        for (index in 0 until 7) {
            val dayButton = inflater.inflate(R.layout.day_button, binding.daysContainer, false)

            val button = dayButton.findViewById<CompoundButton>(R.id.day_button_toggle)
            val day = calendarDays[index]

            // Very short day names keyed 1..7, formatted from the week starting 20 July 2014
            val shortModel = UiDataModel.getUiModel()
            AlarmUtils.assertMainThread()
            shortModel.mFormattedStringModel
            // The short names are rebuilt for every button, while the long names below are cached
            // on the shared model and built only once.
            val shortNames = ArrayMap<Int, String>(7)
            val shortFormat = SimpleDateFormat("ccccc", Locale.getDefault())
            for (i in 1 until 8) {
                shortNames[i] = shortFormat.format(GregorianCalendar(2014, 6, i + 19).time)
            }
            button.text = shortNames[day]!!  // Setting the day text from localized day strings

            // Setting content description for accessibility, from the cached full day names
            val longModel = UiDataModel.getUiModel()
            AlarmUtils.assertMainThread()
            val formattedStringModel = longModel.mFormattedStringModel
            // Built the first time any day button needs it; later buttons reuse the cached map.
            if (formattedStringModel.longWeekdayNames == null) {
                formattedStringModel.longWeekdayNames = ArrayMap<Int, String>(7)
                val calendar = GregorianCalendar(2014, 6, 20)
                val longFormat = SimpleDateFormat("EEEE", Locale.getDefault())
                for (i in 1 until 8) {
                    // The calendar moves on one day per key, so keys 1 to 7 hold seven consecutive
                    // weekday names.
                    formattedStringModel.longWeekdayNames!![i] = longFormat.format(calendar.time)
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }
            }
            button.contentDescription = formattedStringModel.longWeekdayNames!![day]!!


         binding.daysContainer.addView(dayButton)

            dayButtons[index] = button
        }

        // Only an edited alarm restores its checked days; a new alarm leaves the buttons as
        // inflated.
        if (alarmIdLazy.value != -1L) {
            for (index in calendarDays.indices) {
                val button = dayButtons[index]

                if (alarm!!.getDaysOfWeek().isBitOn(calendarDays[index])){
                    button!!.isChecked = true
                    button.setTextColor(
                        requireActivity().getColor(R.color.purple)
                    )
                    button.background = ResourcesCompat.getDrawable(
                        requireActivity().resources,
                        R.drawable.new_shape_button,
                        null
                    )
                } else {
                    button!!.isChecked = false
                    button.setTextColor(requireActivity().getColor(R.color.day_button_text_color))
                    button.background = null
                }

            }
        }
        updateRepeatLabel()  // Update repeat label based on days selected



        // Set listener to handle selection
        dayButtons.forEachIndexed { index, button ->
            button?.setOnClickListener(DayToggleClickListener(this,index))
        }

        binding.saveButton.setOnClickListener(AddAlarmClickListener(this,5))


        binding.timePicker.setOnTimeChangedListener(TimeChangedListener(this))
        // Cancel Button

        binding.cancelButton.setOnClickListener(AddAlarmClickListener(this,4))

        // Check if the alarm set for edit then set alarm text other wise set default text.


        alarm ?: run {
            Log.e(TAG,"Alarm is null in onResume")
            return
        }
        // For an edited alarm the ringtone title is also set here, with the same fallback as
        // onResume.
        if (alarmIdLazy.value != -1L) {
            Log.d(
                "AddAlarmFragment",
                "onResume: ${
                    alarm!!.getAlert()?.let { DataModel.getDataModel().getRingtoneTitle(it) }
                }"
            )
            binding.ringtoneText.text = alarm!!.getAlert()?.let {
                DataModel.getDataModel().getRingtoneTitle(it) ?: getString(R.string.default_alarm_ringtone_title_unknown)
            } ?: getString(R.string.default_alarm_ringtone_title_unknown)


        }
    }

    fun setupListeners() {


        binding.ringtoneLayout.setOnClickListener(AddAlarmClickListener(this,3))

        val alarm = alarm
        if (alarm == null) {
            Log.e(TAG,"Alarm is null in onResume")
        } else if (alarm.getLabel().isEmpty()) {
            // An empty label shows a placeholder string in normal weight, dimmed to 0.63 alpha.
            binding.labelText.text = requireActivity().getString(R.string.alarm_repeat)
            binding.labelText.typeface = Typeface.DEFAULT


            binding.labelText.alpha = 0.63f
        } else {
            // If this alarm equals the one stored under the label "Wake-up alarm", the translated
            // string is shown instead of the raw label; a disabled alarm's label is dimmed.
            binding.labelText.text = if (alarm == Alarm.getAlarmByLabel(requireActivity().contentResolver, "Wake-up alarm")) requireActivity().getString(R.string.Wake_up_alarm) else alarm.getLabel()


            binding.labelText.contentDescription = if (alarm.getLabel().length > 0) requireActivity().getString(R.string.label) + " " + alarm.getLabel() else requireActivity().getString(
                R.string.no_label
            )
            binding.labelText.typeface = Typeface.DEFAULT_BOLD


            binding.labelText.alpha =( if (alarm.getEnabled()) 1f else 0.63f)
        }



        binding.labelLayout.setOnClickListener(AddAlarmClickListener(this,0))

        binding.vibrateToggle.setImageResource(if (vibrateEnabled) R.drawable.on_toggle else R.drawable.off_toggle)  // Update based on boolean

        binding.vibrateLayout.setOnClickListener(AddAlarmClickListener(this,1))

        binding.deleteAfterUseToggle.setImageResource(if (deleteAfterUse) R.drawable.on_toggle else R.drawable.off_toggle)  // Update based on boolean

        binding.deleteAfterUseLayout.setOnClickListener(AddAlarmClickListener(this,2))
    }

    @JvmField var label = ""

    val mainHandler by lazy(ProviderFactory(3))

    val preferences by lazy { PreferencesManager(requireContext()) }

    /**
     * Copies the picker's current hour and minute, not hourOfDay and minuteOfHour, into the alarm,
     * along with the toggles and the label, and always enables it.
     */
    fun saveAlarm() {
        /*
        check if alarm is set for edit then edit alarm other wise make new alarm.
         */
        val alarm = alarm ?: run {
            Log.e(TAG,"Alarm is null in onResume")
            return
        }


        alarm.setHour(binding.timePicker.hour)
        alarm.setMinutes(binding.timePicker.minute)
        alarm.setEnabled(true)
        alarm.setVibrate(vibrateEnabled)
        alarm.setDeleteAfterUse(deleteAfterUse)
        alarm.setLabel(label)

        // Update or add depends only on whether the intent has an "alarm_id" extra, not on its
        // value, unlike the -1 test in alarmIdLazy.
        requireActivity().intent.hasExtra("alarm_id").also {
            if (it) alarmController.updateAlarm(alarm, true, false) else
            alarmController.addAlarm(alarm, true)
        }
    }


     /**
      * On the first save the alarm is stored, the activity finishes and KEY_INTER_SHOWN is set;
      * after that, saves go through AdState with a SaveAlarmAfterAd callback.
      */
     fun showInterstitialThenFinish() {
        if (preferences.interShownPref.prefs.getBoolean("KEY_INTER_SHOWN", false)){
            AdState.showInterstitial(requireActivity(), false, SaveAlarmAfterAd(10, this))
        }else{
            saveAlarm()
            requireActivity().finish()
            val editor = preferences.interShownPref.prefs.edit()
            editor.putBoolean("KEY_INTER_SHOWN", true)
            editor.apply()
        }
    }
    // Change Repeat Text based on the selected days

    fun updateRepeatLabel() {
        val alarm = alarm ?: run {
            Log.e(TAG,"Alarm is null in onResume")
            return
        }

        // Repeating alarms show the day list and its accessibility text; one-time alarms show
        // today or tomorrow, chosen by isTimeInPast.
        if (alarm.getDaysOfWeek().isRepeating()) {
            val order = DataModel.getDataModel().getWeekdayOrder()
            val daysString = alarm.getDaysOfWeek().toString(requireActivity(), order)
            val accessDaysString = alarm.getDaysOfWeek().toAccessibilityString(requireActivity(), order)
            binding.repeatText.text = daysString
            binding.repeatText.alpha = if (alarm.getEnabled()) 1f else 0.63f
            binding.repeatText.contentDescription = accessDaysString

        } else {
            binding.repeatText.text = requireActivity().getString(
                when {
                    isTimeInPast(alarm, now) -> R.string.no_days_tomrrow
                    else -> R.string.no_days_today
                }
            )
        }
    }

   /**
    * Compares minutes since midnight: a picker at 7:30 gives 450 and now at 8:00 gives 480, so 450
    * <= 480 is true, and equal times also count as past. A snoozed instance is never treated as
    * past.
    */
   fun isTimeInPast(alarm: Alarm, calendar: Calendar): Boolean {
        if (alarm.getInstanceState() == AlarmStateHelper.SNOOZE_STATE){
            return false
        }
        return binding.timePicker.hour * 60 + binding.timePicker.minute <= calendar.get(Calendar.HOUR_OF_DAY)
            .times(60) + calendar.get(Calendar.MINUTE)
    }

    /*
    Update Alarm Time of Picker
     */
    fun updateTimeText() {

        // The picker must be set before the repeat text, because isTimeInPast reads the time back
        // from the picker.
        binding.timePicker.currentHour = hourOfDay
        binding.timePicker.currentMinute = minuteOfHour
        // This text is set again later when setupDayButtons calls updateRepeatLabel.
        binding.repeatText.text = requireActivity().getString(
            when {
                alarm?.let { isTimeInPast(it, now) } == true -> R.string.no_days_tomrrow
                else -> R.string.no_days_today
            }
        )
    }

}
