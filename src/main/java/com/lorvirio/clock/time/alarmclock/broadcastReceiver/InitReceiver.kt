/*
 * Runs startup work when the receiver gets a broadcast such as boot completion or a locale change.
 * Each call opens an async result, takes the shared wake lock for up to 10 seconds if none is
 * held, and raises a stored global alarm id by one. On boot or a locale change it creates the
 * notification channels and refreshes every channel the system reports. For the power-off alarm
 * update action it finds the alarm instance with a matching time and snoozes or sets it. It then
 * posts an InitReceiverTask holding the pending result to the worker handler.
 */
package com.lorvirio.clock.time.alarmclock.broadcastReceiver

import notifications.NotificationManagerHolder
import tasks.InitReceiverTask
import alarms.AlarmStateHelper
import app.clock.DebugLog
import app.clock.WorkerHandler
import notifications.AlarmNotifications
import notifications.ChannelRegistry
import app.model.AlarmInstance
import app.alarm.DataModel
import power.WakeLockHolder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.util.ArraySet
import java.util.Calendar

class InitReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        DebugLog.log("AlarmInitReceiver " + action)
        val pendingResult = goAsync()
        // Shares the lock with AlarmStateManager through WakeLockHolder, so a lock that is still
        // held is not replaced; a new one times out after 10 seconds.
        if (!(WakeLockHolder.wakeLock?.isHeld ?: false)) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            WakeLockHolder.wakeLock = powerManager.newWakeLock(
                PowerManager.ON_AFTER_RELEASE or PowerManager.PARTIAL_WAKE_LOCK,
                "Alarm:AlarmAlertWakeLock"
            )
            WakeLockHolder.wakeLock?.acquire(10000L)
        }

        val dataModel = DataModel.getDataModel()
        val settingsModel = dataModel.mSettingsModel

        // Advance the stored global alarm id
        val prefs = settingsModel.prefs
        // With no stored value the default is -1, so the first increment stores 0; each later
        // broadcast adds one, so 4 becomes 5.
        val globalId = prefs.getInt("intent.extra.alarm.global.id", -1)
        val newValue = globalId + 1
        val editor = prefs.edit()
        editor.putInt("intent.extra.alarm.global.id", newValue)
        editor.apply()

        if (action == Intent.ACTION_BOOT_COMPLETED || action == Intent.ACTION_LOCALE_CHANGED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val managerHolder = NotificationManagerHolder(context)
                ChannelRegistry.createChannel(managerHolder, "alarmLowPriorityNotification")
                ChannelRegistry.createChannel(managerHolder, "alarmHighPriorityNotification")
                ChannelRegistry.createChannel(managerHolder, "StopwatchNotification")
                ChannelRegistry.createChannel(managerHolder, "alarmNotification")
                ChannelRegistry.createChannel(managerHolder, "TimerModelNotification")
                ChannelRegistry.createChannel(managerHolder, "firingAlarmsTimersNotification")
                ChannelRegistry.createChannel(managerHolder, "alarmSnoozeNotification")
                val toCreate = ArraySet<String>()
                // Collects the ids of whatever channels the notification manager now reports, not
                // only the names passed above; the ArraySet drops duplicates before each id is
                // refreshed.
                for (channel in managerHolder.notificationManager.notificationChannels) {
                    toCreate.add(channel.id)
                }
                for (channelId in toCreate) {
                    ChannelRegistry.refreshChannel(context, channelId)
                }
            }
        }

        // The power-off alarm app reports an updated alarm; find the matching instance by its time
        if (action == "org.codeaurora.poweroffalarm.action.UPDATE_ALARM") {
            val alarmTime = intent.getLongExtra("time", 0L)
            val alarmStatus = intent.getIntExtra("status", 0)
            // A time of 0 means the extra was missing, so no lookup happens.
            if (alarmTime != 0L) {
                val contentResolver = context.contentResolver
                // search which alarm is this
                val instances = AlarmInstance.getInstances(
                    contentResolver, null
                )

                val instanceIterator = instances.iterator()
                var instance: AlarmInstance? = null
                // Matching needs an exact millisecond match with each instance's alarm time; the
                // first match wins, and later instances with the same time are ignored.
                while (instanceIterator.hasNext()) {
                    val alarmInstance = instanceIterator.next()
                    val alarmInstanceTime = alarmInstance.getAlarmTime().timeInMillis
                    if (alarmInstanceTime == alarmTime) {
                        instance = alarmInstance
                        break
                    }
                }

                if (instance != null) {
                    // Any other status, including the default 0 when the extra is absent, leaves
                    // the instance alone.
                    when (alarmStatus) {
                        4 -> {
                            // Move the instance to the new snooze time sent with the intent
                            val snoozeAlarmTime = intent.getLongExtra("snooze_time", 0L)
                            val nowTime = System.currentTimeMillis()
                            // confirm that snooze time if after now()
                            if (snoozeAlarmTime > nowTime) {
                                AlarmNotifications.cancel(context, instance)
                                // add snooze alarm
                                val snoozeCalendar = Calendar.getInstance()
                                snoozeCalendar.timeInMillis = snoozeAlarmTime
                                instance.setAlarmTime(snoozeCalendar)
                                instance.alarmState = AlarmStateHelper.SNOOZE_STATE
                                AlarmInstance.updateInstance(contentResolver, instance)
                            }
                        }
                        7 -> {
                            AlarmStateHelper.setAlarm(context, instance)
                        }
                    }
                }
            }
        }

        val initTask = InitReceiverTask(context, 3, pendingResult)
        WorkerHandler.handler.post(initTask)
    }
}
