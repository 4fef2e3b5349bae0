/*
 * Wraps one private SharedPreferences store for clock and timer settings and exposes typed reads
 * with fixed keys and defaults. The store opens lazily from the application context, and only once
 * the device user is unlocked. Each PreferenceHandle field is built from getPreferences() during
 * construction, so constructing the manager while the user is still locked ends in an
 * IllegalStateException. Writes go through the single editor that getEditor() hands out. The
 * extension properties at the end give Kotlin callers property-style access to the same store and
 * editor.
 */
package app.clock

import android.content.Context
import android.content.SharedPreferences
import android.os.UserManager
import android.util.Log
import app.api.call.ValueConverter
import com.google.gson.Gson
import work.state.BooleanPreference
import data.RingtoneModel

class PreferencesManager(context: Context) {
    /**
     * Holds the application context, so the manager keeps no reference to whatever context the
     * caller passed in.
     */
    private val context: Context
    /**
     * Stays null until initPreferences succeeds, and then it is set together with editor.
     */
    private var preferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private val prefsName = "Javapapers"

    init {
        // Kotlin runs init blocks and property initializers in declaration order. This block
        // therefore opens the store before any handle below calls getPreferences().
        this.context = context.getApplicationContext()
        initPreferences()
    }

    /**
     * These handles hold only the store, and the volume getters further down supply their own key
     * strings.
     */
    @JvmField val volumeUpSelectionPref = PreferenceHandle(getPreferences(), ValueConverter(2))
    @JvmField val volumeUpLongSelectionPref = PreferenceHandle(getPreferences(), ValueConverter(2))
    @JvmField val volumeDownSelectionPref = PreferenceHandle(getPreferences(), ValueConverter(2))
    @JvmField val volumeDownLongSelectionPref = PreferenceHandle(getPreferences(), ValueConverter(2))

    @JvmField val timerVibratePref = PreferenceHandle(getPreferences(), ValueConverter(2))
    @JvmField val timerCrescendoPref = PreferenceHandle(getPreferences(), ValueConverter(2))

    // The preference store and key are assigned after construction; the converter is created but not kept.
    @JvmField val flipActionForTimerPref: BooleanPreference = run {
        val prefs = getPreferences()
        val key = AlarmUtils.KEY_TIMER_FLIP_ACTION
        ValueConverter(2)
        val preference = BooleanPreference(0)
        preference.preferences = prefs
        preference.key = key
        preference
    }
    @JvmField val shakeActionForTimerPref = PreferenceHandle(getPreferences(), AlarmUtils.KEY_TIMER_SHAKE_ACTION, ValueConverter(2))

    private val defaultTimeToAddPref = PreferenceHandle(getPreferences(), AlarmUtils.KEY_DEFAULT_TIME_TO_ADD, ValueConverter(2))

    /**
     * Carries AlarmUtils.SORT_OPTION_0 as its default value, which timerSortingPreference uses to
     * choose how the stored value is read.
     */
    @JvmField val timerSortingPref = PreferenceHandle(AlarmUtils.SORT_OPTION_0, getPreferences(), AlarmUtils.KEY_SORT_TIMER, ValueConverter(2), 2)

    private val phoneCallPermissionPref = PreferenceHandle(getPreferences(), ValueConverter(2))
    private val notificationPermissionPref = PreferenceHandle(getPreferences(), ValueConverter(2))
    private val exactAlarmPermissionPref = PreferenceHandle(getPreferences(), ValueConverter(2))

    // The preferences and Gson instances created here are not kept.
    init {
        getPreferences()
        Gson()
        getPreferences()
        Gson()
    }

    private val interShouldShowPref = PreferenceHandle(getPreferences(), ValueConverter(2))
    val interShownPref get() = interShouldShowPref

    init {
        getPreferences()
        Gson()
        getPreferences()
        Gson()
    }

    /**
     * Returns 10 when the auto_silence key has never been written, and the same fallback applies
     * to snooze_duration.
     */
    fun getAutoSilence(): Int {
        return getPreferences().getInt("auto_silence", 10)
    }

    fun getEditor(): SharedPreferences.Editor {
        // Retries opening the store on each call while the editor is missing, so the call succeeds
        // once the user has unlocked.
        if (editor == null) {
            initPreferences()
        }
        return editor ?: throw IllegalStateException("SharedPreferences.Editor is not initialized.")
    }

    fun getAlarmNotificationReminderTime(): Int {
        return getPreferences().getInt("key_alarm_notification_reminder_time", 30)
    }

    fun getPermissionCount(): Int {
        // Reads the count from the store held by phoneCallPermissionPref, and the permissionCount
        // setter writes it back under the same key.
        return phoneCallPermissionPref.preferences.getInt("key_permission_count", 0)
    }

    fun getPreferences(): SharedPreferences {
        // Retries initialization lazily. If the user is still locked, preferences stays null and
        // the call throws instead of returning.
        if (preferences == null) {
            initPreferences()
        }
        return preferences ?: throw IllegalStateException("SharedPreferences is not initialized.")
    }

    fun getSnoozeDuration(): Int {
        return getPreferences().getInt("snooze_duration", 10)
    }

    fun getWeekStart(): Int {
        // Falls back to 1 when no week start has been saved.
        return getPreferences().getInt("week_start", 1)
    }

    val timerSortingPreference: String? get() {
        // The handle's key and store are read fresh on every access, so nothing is cached between
        // calls.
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
                // Reached only for default types that SharedPreferences cannot store directly, in
                // which case the value is kept as a string.
                val string = prefs.getString(key, null)
                // A missing or empty string falls back to the default value. For example, ""
                // yields the default instead of going through the converter.
                if (string != null && string.length != 0) {
                    (timerSortingPref.converter as ValueConverter).convert(String::class.java, string)
                } else {
                    defaultValue
                }
            }
        }
        return value as String?
    }

    val volumeDownLongSelection: Int get() {
        return volumeDownLongSelectionPref.preferences.getInt("volumeDownLongSelection", 0)
    }

    val volumeDownSelection: Int get() {
        return volumeDownSelectionPref.preferences.getInt("volumeDownSelection", 0)
    }

    val volumeUpLongSelection: Int get() {
        return volumeUpLongSelectionPref.preferences.getInt("volumeUpLongSelection", 0)
    }

    val volumeUpSelection: Int get() {
        return volumeUpSelectionPref.preferences.getInt("volumeUpSelection", 0)
    }

    fun initPreferences() {
        val context = this.context
        // Before the first unlock after boot, credential-protected storage is not available, so
        // opening is skipped and only a warning is logged.
        if ((context.getSystemService(Context.USER_SERVICE) as UserManager).isUserUnlocked) {
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            // The editor is taken from the same instance that was just assigned, so both fields
            // become non-null together.
            editor = preferences?.edit()
        } else {
            Log.w("PreferencesManager", "User is not unlocked, SharedPreferences initialization is deferred.")
        }
    }

    val isFlipActionForTimerEnabled: Boolean get() {
        // Both the key and the store come from the fields assigned in the run block above.
        val key = flipActionForTimerPref.key as String
        val prefs = flipActionForTimerPref.preferences as SharedPreferences
        return prefs.getBoolean(key, false)
    }

    val isShakeActionForTimerEnabled: Boolean get() {
        val key = shakeActionForTimerPref.key as String
        val prefs = shakeActionForTimerPref.preferences as SharedPreferences
        return prefs.getBoolean(key, false)
    }

    val isTimerVibrateEnabled: Boolean get() {
        // Defaults to true when unset, unlike the flip and shake flags, which default to false.
        return timerVibratePref.preferences.getBoolean("isTimerVibrateEnabled", true)
    }

    // Names the stopwatch settings screen uses for the values above.
    fun getFirstOption() = volumeUpSelection
    fun getSecondOption() = volumeUpLongSelection
    fun getThirdOption() = volumeDownSelection
    fun getFourthOption() = volumeDownLongSelection

    companion object {
        /** The preference handles in declaration order (0 volume up ... 9 timer sorting); only null-checked by the writers. */
        @JvmField
        val preferenceProperties: Array<PreferenceProperty> = arrayOf("volumeUpSelectionPref", "volumeUpLongSelectionPref",
            "volumeDownSelectionPref", "volumeDownLongSelectionPref", "timerVibratePref", "timerCrescendoPref",
            "flipActionForTimerPref", "shakeActionForTimerPref", "defaultTimeToAddPref", "timerSortingPref").map { PreferenceProperty(it) }.toTypedArray()
    }
}

// Kotlin callers read these as properties; the class's own fields of these names are private.
val PreferencesManager.preferences: SharedPreferences get() = getPreferences()
/**
 * Every caller receives the same shared editor, so puts left pending by one caller are committed
 * by the next commit.
 */
val PreferencesManager.editor: SharedPreferences.Editor get() = getEditor()
/**
 * Returns the same store as the preferences extension.
 */
val PreferencesManager.prefs: SharedPreferences get() = getPreferences()
var PreferencesManager.permissionCount: Int
    get() = getPermissionCount()
    set(value) {
        // Commits synchronously before the setter returns, and any other pending edits on the
        // shared editor are committed with it.
        getEditor().putInt("key_permission_count", value).commit()

    }
