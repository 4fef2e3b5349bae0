/*
 * Controls ringtone playback and vibration for two kinds of sound, with kind 0 for alarms and any
 * other value for timers. Each kind has one shared instance, a lazily created RingtonePlayer and a
 * playing flag, all kept in the companion object. getPlayer builds the player on first use from
 * the application context, and stop uses the playing flag so that repeated stops do nothing.
 */
package app.clock

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log

class Klaxon(private val kind: Int) {
    /**
     * The lock is on this instance. Each kind only touches its own player field through its own
     * shared instance, so the check and creation of a player happen once under one lock. The
     * application context is used so the player does not keep an Activity alive.
     */
    fun getPlayer(context: Context): RingtonePlayer? {
        return when (kind) {
            0 -> {
                synchronized(this) {
                    if (alarmPlayer == null) {
                        alarmPlayer = RingtonePlayer(context.applicationContext)
                    }
                    return@synchronized alarmPlayer
                }
            }

            else -> {
                synchronized(this) {
                    if (timerPlayer == null) {
                        timerPlayer = RingtonePlayer(context.applicationContext)
                    }
                    return@synchronized timerPlayer
                }
            }
        }
    }

    /**
     * Does nothing unless the kind's playing flag is set. It clears the flag before stopping the
     * player and cancelling vibration. The alarm branch always uses the older vibrator service,
     * while the timer branch uses VibratorManager on API 31 and above.
     */
    fun stop(context: Context) {
        when (kind) {
            0 -> {
                if (alarmPlaying) {
                    DebugLog.d("AlarmKlaxon.stop()")
                    alarmPlaying = false
                    getPlayer(context)?.stop()
                    (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).cancel()
                }
            }

            else -> {
                Log.d("TimerKlaxon", "stop: TimerKlaxon $timerPlaying")
                if (timerPlaying) {
                    timerPlaying = false
                    getPlayer(context)?.stop()
                    val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= 31) {
                        val vibratorManager =
                            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                        vibratorManager.defaultVibrator
                    } else {
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    }
                    vibrator.cancel()
                }
            }
        }
    }

    /**
     * State shared by every Klaxon: the playing flags that stop checks, each kind's lazily made
     * player, the two instances, and a vibration pattern of 500 and 500 ms for each kind.
     */
    companion object {
        var alarmPlaying: Boolean = false
        var alarmPlayer: RingtonePlayer? = null
        val alarmInstance: Klaxon = Klaxon(0)
        val alarmVibrationPattern: LongArray = longArrayOf(500, 500)
        var timerPlaying: Boolean = false
        var timerPlayer: RingtonePlayer? = null
        val timerInstance: Klaxon = Klaxon(1)
        val timerVibrationPattern: LongArray = longArrayOf(500, 500)
    }
}
