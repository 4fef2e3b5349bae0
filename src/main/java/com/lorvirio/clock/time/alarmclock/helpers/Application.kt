/*
 * Sets up process-wide state when the app process starts. onCreate first runs initAppOpenAds to
 * hook an ad object into activity and process lifecycle callbacks. It then fills the shared
 * DataModel and UiDataModel singletons with their models, each behind a context check so a
 * singleton already holding this context is not set up again. Every model reads the
 * SharedPreferences returned by getDeviceProtectedPreferences, and the last steps apply the night
 * mode and language saved in preferencesManager.
 */
package com.lorvirio.clock.time.alarmclock.helpers

import app.alarm.settings.ApiHelper
import platform.InterruptionReceiver
import app.alarm.settings.SettingsObserver

import data.AlarmModel
import app.alarm.DataModel
import app.alarm.CityStore
import data.TimeModel
import data.NotificationModel
import app.alarm.TabModel
import app.alarm.SettingsModel
import app.alarm.TimerModel
import app.alarm.UiDataModel

import app.clock.DebugLog
import app.clock.PreferencesManager
import app.clock.prefs

import app.util.AdState

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

import com.lorvirio.clock.time.alarmclock.R
import com.lorvirio.clock.time.alarmclock.admodule.GAppOpen
import com.lorvirio.clock.time.alarmclock.modelClass.PeriodicCallbackModel

import work.state.BooleanPreference
import data.RingtoneModel

import locale.LocaleHelper

import settings.SilentSettingsModel

import data.FormattedStringModel

import java.io.File

class Application : android.app.Application() {
    /**
     * Stays null until initAppOpenAds assigns it during onCreate.
     */
    var appOpenAd: GAppOpen? = null
    /**
     * Created on first access, which is the dark_mode read near the end of onCreate.
     */
    val preferencesManager: PreferencesManager by lazy { PreferencesManager(this) }
    companion object {
        /**
         * Both fields stay null until onCreate runs. instance is set in initAppOpenAds and
         * appInstance right after it, and JvmField exposes them to Java as plain static fields.
         */
        @JvmField
        var instance: Application? = null
        @JvmField
        var appInstance: Application? = null;
        /**
         * Checks whether the default preferences file already exists in device-protected storage.
         * If it does not, moveSharedPreferencesFrom moves it there from the normal context. A
         * failed move is only logged, and the protected-storage preferences are returned either
         * way.
         */
        @JvmStatic
        fun getDeviceProtectedPreferences(context: Context): SharedPreferences {
            val protectedContext = context.createDeviceProtectedStorageContext()
            val oldPrefsName = context.packageName + "_preferences"
            // For this package the path ends in
            // shared_prefs/com.lorvirio.clock.time.alarmclock_preferences.xml.
            val prefsPath = Uri.parse("${protectedContext.dataDir}/shared_prefs/$oldPrefsName.xml").path
            val oldPrefsFile = File(prefsPath!!)

            if (!oldPrefsFile.exists()) {
                if (!protectedContext.moveSharedPreferencesFrom(context, oldPrefsName)) {
                    DebugLog.log("Failed to migrate shared preferences")
                }
            }

            return protectedContext.getSharedPreferences(protectedContext.packageName + "_preferences", Context.MODE_PRIVATE)
        }

        /**
         * Delegates to getDeviceProtectedPreferences, so callers of this method also get the
         * protected-storage file and trigger the migration check.
         */
        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences = getDeviceProtectedPreferences(context)
    }



    fun initAppOpenAds(){
        // This is the only place super.onCreate is called, so onCreate must keep calling this
        // method.
        super.onCreate()
        instance=this
        // AdState uses its own "MySharedPref" file from the normal context, not the migrated
        // preferences.
        AdState.sharedPreferences = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        appOpenAd= GAppOpen()
        Log.e("GAds2", "init"  )
        // The same object gets per-activity callbacks and process-wide lifecycle events.
        registerActivityLifecycleCallbacks(appOpenAd!!)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenAd!!)
    }
    override fun onCreate() {
        initAppOpenAds()
        Log.d("AdsApp", "onCreate: Application ")
        appInstance=this
        MultiDex.install(this)
        val appContext: Context = applicationContext
        // Read once and passed to every model below, so they all share one SharedPreferences
        // instance.
        val prefs = getDeviceProtectedPreferences(appContext)
        val dataModel: DataModel = DataModel.getDataModel()
        // DataModel is shared. Models are built only when it does not already hold this context,
        // so their listeners and receivers are not registered twice.
        if (dataModel.context != appContext) {
            dataModel.context = appContext.applicationContext
            val context = dataModel.context
            if (context != null) {
                val holder = TimeModel()
                holder.context = context
                dataModel.contextHolder = holder
                dataModel.mNotificationModel = NotificationModel()
                // The notification and ringtone models must exist before TimerModel and
                // AlarmModel, which receive these same instances.
                dataModel.mRingtoneModel = RingtoneModel(context, prefs)
                dataModel.settingsModel = SettingsModel(dataModel.context!!, prefs)
                val preference: BooleanPreference = BooleanPreference()
                preference.model = dataModel.settingsModel
                // Preferences hold their listeners weakly; dataModel keeps this one.
                prefs.registerOnSharedPreferenceChangeListener(preference)
                dataModel.booleanPreference = preference

                // Tracks alarm volume, default alarm sound and Do Not Disturb changes
                val modelContext = dataModel.context!!
                val silentSettingsModel = SilentSettingsModel()
                silentSettingsModel.context = modelContext
                silentSettingsModel.notificationModel = dataModel.mNotificationModel
                // Points at the alarm speaker volume system setting, so the observer is notified
                // when that volume changes.
                val volumeUri = Uri.withAppendedPath(
                    Settings.System.CONTENT_URI,
                    "volume_alarm_speaker"
                )
                silentSettingsModel.audioManager = modelContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                silentSettingsModel.notificationManager =
                    modelContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                silentSettingsModel.listeners = ArrayList()
                val contentResolver: ContentResolver = modelContext.contentResolver
                val observer = SettingsObserver(silentSettingsModel)
                // With notifyForDescendants false, only changes to this exact URI reach the
                // observer.
                contentResolver.registerContentObserver(volumeUri, false, observer)
                contentResolver.registerContentObserver(Settings.System.DEFAULT_ALARM_ALERT_URI, false, observer)
                val filter = IntentFilter("android.app.action.INTERRUPTION_FILTER_CHANGED")
                // From API 33, registration goes through ApiHelper. Older versions call
                // registerReceiver directly with the same filter.
                if (Build.VERSION.SDK_INT >= 33) {
                    ApiHelper.registerReceiver(modelContext, InterruptionReceiver(silentSettingsModel), filter)
                } else {
                    modelContext.registerReceiver(InterruptionReceiver(silentSettingsModel), filter)
                }
                dataModel.silentSettingsModel = silentSettingsModel

                dataModel.cityStore = CityStore(dataModel.context!!, prefs)
                dataModel.timerModel = TimerModel(
                    dataModel.context!!, prefs,
                    dataModel.mRingtoneModel, dataModel.mNotificationModel
                )
                dataModel.alarmModel = AlarmModel(
                    dataModel.context!!, prefs,
                    dataModel.mNotificationModel
                )
            }
        }
        // The same guard keeps UiDataModel from being set up twice for one context.
        val uiDataModel: UiDataModel = UiDataModel.getInstance()
        if (uiDataModel.context != appContext) {
            uiDataModel.context = appContext.applicationContext
            // All three UI models use the application context stored just above, so they do not
            // hold an activity.
            uiDataModel.periodicCallbackModel = PeriodicCallbackModel(uiDataModel.context!!)
            uiDataModel.shakePreference = FormattedStringModel(uiDataModel.context!!)
            uiDataModel.tabModel = TabModel(prefs)
        }

        // When dark_mode is missing from preferences it counts as false, which gives
        // MODE_NIGHT_NO.
        val mode: Int = if (preferencesManager.prefs.getBoolean("dark_mode", false)) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
        AppCompatDelegate.setDefaultNightMode(mode)
        // This theme is applied whatever night mode was chosen above.
        this.setTheme(R.style.AppThemeNight)
        // When no language code is saved, "en" is passed to LocaleHelper.
        val lang = preferencesManager.prefs.getString("key_language_code", "en")
        LocaleHelper.setLocale(this, lang!!)
    }




}
