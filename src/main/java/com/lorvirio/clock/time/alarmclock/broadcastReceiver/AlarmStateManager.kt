/*
 * Keeps the device awake and hands alarm broadcasts to a background handler. It skips the
 * "indicator" action, keeps the broadcast open with goAsync, and posts an AlarmAlertTask holding
 * the pending result onto WorkerHandler's handler.
 */
package com.lorvirio.clock.time.alarmclock.broadcastReceiver

import tasks.AlarmAlertTask
import app.clock.WorkerHandler
import power.WakeLockHolder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

class AlarmStateManager : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent!!.action
        if ("indicator" == action) return

        // So we have to sequester the processing of the broadcast receiver inside this pending result
        val pendingResult = goAsync()

        if (context == null) return
        // Reuses the lock shared through WakeLockHolder while it is still held; otherwise a new
        // one is made and held for at most 15 seconds.
        if (!(WakeLockHolder.wakeLock?.isHeld ?: false)) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            WakeLockHolder.wakeLock = powerManager.newWakeLock(
                PowerManager.ON_AFTER_RELEASE or PowerManager.PARTIAL_WAKE_LOCK,
                "Alarm:AlarmAlertWakeLock"
            )
            WakeLockHolder.wakeLock?.acquire(15000L)
        }

        val alarmAlertRunnable = AlarmAlertTask(context, intent, pendingResult)
        WorkerHandler.handler.post(alarmAlertRunnable)
    }
}
