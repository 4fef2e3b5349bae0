/*
 * Drives the alarm-volume seek bar in the alarm settings screen. User drags set the alarm stream
 * volume directly, and releasing the thumb plays a short preview of the alarm ringtone. The
 * activity's ringtonePreviewing flag is shared between the release handler and a delayed stop
 * callback, so only one preview runs at a time.
 */
package app.alarm.settings

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.widget.SeekBar
import app.clock.DebugLog
import app.clock.RingtonePreviewKlaxon
import com.lorvirio.clock.time.alarmclock.activity.AlarmSettingsActivity
import app.alarm.DataModel

class AlarmVolumeSeekListener(val activity: AlarmSettingsActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        activity.apply {
            if (fromUser) {
                // The seek position is an offset above the activity's base volume, so progress 0
                // maps to baseVolume and each step adds one index; flags 0 applies it without
                // showing the system volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, AlarmSettingsActivity.baseVolume(audioManager) + progress, 0)
            }
            // Runs on every progress change, including programmatic ones, and disables the bar
            // whenever the current interruption filter equals 3.
            binding.alarmVolumeSeekBar.isEnabled = (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).currentInterruptionFilter != 3
        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        activity.apply {
            // Releases that come within 2 seconds of a started preview are ignored. The posted
            // callback stops the playback and clears the flag after 2000 ms, which re-arms the
            // next preview.
            if (!ringtonePreviewing) {
                val context = applicationContext
                val uri = DataModel.getInstance().getAlarmRingtoneUri()
                RingtonePreviewKlaxon.stopRingtonePreview(context)
                DebugLog.log("RingtonePreviewKlaxon.start()")
                RingtonePreviewKlaxon.getRingtonePlayer(context).play(uri, 0L)
                ringtonePreviewing = true
                binding.alarmVolumeSeekBar.postDelayed({
                    RingtonePreviewKlaxon.stopRingtonePreview(activity)
                    ringtonePreviewing = false
                }, 2000L)
            }
        }

    }
}
