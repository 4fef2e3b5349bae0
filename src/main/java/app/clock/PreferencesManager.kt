package app.clock

import android.content.Context
import android.content.SharedPreferences
import android.os.UserManager
import android.util.Log
import app.alarm.tasks.PrefIntSelectionAccessor
import app.api.call.ValueConverter
import app.delegate.ShakePreference
import app.prefs.FlipPreference
import com.google.gson.Gson
import work.state.BooleanPreference
import work.state.WorkHolder

class PreferencesManager(context: Context) {
    private val context: Context
    private var preferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private val prefsName = "Javapapers"

    /**
     * This block must stay above the property initializers: Kotlin runs them in textual order, and
     * each of them calls getPreferences(), which needs the store opened here.
     */
    init {
        // Keeps the application context rather than the caller's, so this manager holds no
        // reference to a shorter-lived component.
        this.context = context.getApplicationContext()
        initPreferences()
    }

    private val volumeUpSelectionPref = PrefIntBoolAccessor(getPreferences(), ValueConverter(2))
    private val volumeUpLongSelectionPref = PrefIntAccessor(getPreferences(), ValueConverter(2))
    private val volumeDownSelectionPref = PrefIntSelectionAccessor(getPreferences(), ValueConverter(2))
    private val volumeDownLongSelectionPref = PrefIntAccessorTwo(getPreferences(), ValueConverter(2))

    private val timerVibratePref = PrefIntBoolAccessor(getPreferences(), ValueConverter(2))
    private val timerCrescendoPref = PrefIntAccessor(getPreferences(), ValueConverter(2))

    // The preference store and key are assigned after construction; the converter is created but not kept.
    private val flipActionForTimerPref: BooleanPreference = run {
        val prefs = getPreferences()
        val key = NativeAdSize.KEY_FLIP_ACTION_FOR_TIMER
        ValueConverter(2)
        val preference = BooleanPreference(0)
        preference.preferences = prefs
        preference.key = key
        preference
    }
    private val shakeActionForTimerPref = ShakePreference(getPreferences(), NativeAdSize.KEY_SHAKE_ACTION_FOR_TIMER, ValueConverter(2))

    private val defaultTimeToAddPref = FlipPreference(getPreferences(), NativeAdSize.KEY_DEFAULT_TIME_TO_ADD, ValueConverter(2))

    private val timerSortingPref = WorkHolder(NativeAdSize.DEFAULT_TIMER_SORTING, getPreferences(), NativeAdSize.KEY_TIMER_SORTING, ValueConverter(2), 2)

    private val phoneCallPermissionPref = PrefIntBoolAccessor(getPreferences(), ValueConverter(2))
    private val notificationPermissionPref = PrefIntAccessor(getPreferences(), ValueConverter(2))
    private val exactAlarmPermissionPref = PrefIntSelectionAccessor(getPreferences(), ValueConverter(2))

    // The preferences and Gson instances created here are not kept.
    init {
        getPreferences()
        Gson()
        getPreferences()
        Gson()
    }

    private val interShouldShowPref = PrefIntAccessorTwo(getPreferences(), ValueConverter(2))

    init {
        getPreferences()
        Gson()
        getPreferences()
        Gson()
    }

    fun getAutoSilence(): Int {
        return getPreferences().getInt("auto_silence", 10)
    }

    /**
     * The editor comes from the same initialization as the store and is reused across calls, so
     * pending edits are shared by every caller until committed.
     */
    fun getEditor(): SharedPreferences.Editor {
        if (editor == null) {
            initPreferences()
        }
        return editor ?: throw IllegalStateException("SharedPreferences.Editor is not initialized.")
    }

    fun getAlarmNotificationReminderTime(): Int {
        return getPreferences().getInt("key_alarm_notification_reminder_time", 30)
    }

    fun getPermissionCount(): Int {
        // Reads through the store handed to phoneCallPermissionPref at construction rather than
        // calling getPreferences() again.
        return phoneCallPermissionPref.preferences.getInt("key_permission_count", 0)
    }

    /**
     * This retries initialization lazily and throws IllegalStateException while the user is still
     * locked. Because the property initializers call it, constructing this class before unlock
     * throws as well.
     */
    fun getPreferences(): SharedPreferences {
        if (preferences == null) {
            initPreferences()
        }
        return preferences ?: throw IllegalStateException("SharedPreferences is not initialized.")
    }

    fun getSnoozeDuration(): Int {
        return getPreferences().getInt("snooze_duration", 10)
    }

    fun getWeekStart(): Int {
        return getPreferences().getInt("week_start", 1)
    }

    fun getTimerSortingPreference2(): String? {
        val defaultValue = timerSortingPref.defaultValue
        val key = timerSortingPref.key as String
        val prefs = timerSortingPref.preferences as SharedPreferences
        // The stored type follows the type of the default value; other types are read as a converted string.
        val value: Any? = when (defaultValue) {
            is String -> prefs.getString(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue) as String
            is Boolean -> prefs.getBoolean(key, defaultValue) as String
            is Float -> prefs.getFloat(key, defaultValue) as String
            is Long -> prefs.getLong(key, defaultValue) as String
            else -> {
                val string = prefs.getString(key, null)
                // An empty stored string counts as unset and yields the default value, the same as
                // a missing key.
                if (string != null && string.length != 0) {
                    (timerSortingPref.converter as ValueConverter).convert(String::class.java, string)
                } else {
                    defaultValue
                }
            }
        }
        return value as String?
    }

    fun getVolumeDownLongSelection2(): Int {
        return volumeDownLongSelectionPref.preferences.getInt("volumeDownLongSelection", 0)
    }

    fun getVolumeDownSelection2(): Int {
        return volumeDownSelectionPref.preferences.getInt("volumeDownSelection", 0)
    }

    fun getVolumeUpLongSelection2(): Int {
        return volumeUpLongSelectionPref.preferences.getInt("volumeUpLongSelection", 0)
    }

    fun getVolumeUpSelection2(): Int {
        return volumeUpSelectionPref.preferences.getInt("volumeUpSelection", 0)
    }

    fun initPreferences() {
        val context = this.context
        // Credential-encrypted storage cannot be opened before the user first unlocks. While
        // locked, both fields stay null and the getters retry on each call.
        if ((context.getSystemService(Context.USER_SERVICE) as UserManager).isUserUnlocked) {
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            editor = preferences?.edit()
        } else {
            Log.w("PreferencesManager", "User is not unlocked, SharedPreferences initialization is deferred.")
        }
    }

    fun isFlipActionForTimerEnabled2(): Boolean {
        val key = flipActionForTimerPref.key as String
        val prefs = flipActionForTimerPref.preferences as SharedPreferences
        // A missing key reads as disabled.
        return prefs.getBoolean(key, false)
    }

    fun isShakeActionForTimerEnabled2(): Boolean {
        val key = shakeActionForTimerPref.key as String
        val prefs = shakeActionForTimerPref.preferences as SharedPreferences
        return prefs.getBoolean(key, false)
    }

    fun isTimerVibrateEnabled2(): Boolean {
        // Unlike the flip and shake flags, a missing key here reads as enabled.
        return timerVibratePref.preferences.getBoolean("isTimerVibrateEnabled", true)
    }
}
