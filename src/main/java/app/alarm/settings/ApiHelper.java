/*
 * Groups one-line wrappers that register broadcast receivers with an explicit export flag, build
 * notification channels and build vibration effects. Each register method passes its receiver and
 * filter straight to Context.registerReceiver. The register methods differ only in the declared
 * context and receiver types and in whether RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is passed.
 * None of them unregisters, so the matching unregisterReceiver call is left to the caller.
 */
package app.alarm.settings;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

import com.lorvirio.clock.time.alarmclock.activity.AlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.broadcastReceiver.PhoneStateReceiver;
import com.lorvirio.clock.time.alarmclock.services.AlarmService;

/**
 * Thin wrappers over platform calls that exist only from API 26 on (registerReceiver with flags,
 * NotificationChannel, VibrationEffect), so they must not be reached on older
 * devices.
 */
public abstract class ApiHelper {
    /**
     * Not-exported registration: broadcasts sent by other apps do not reach this receiver.
     */
    public static void registerHiddenReceiver(Context context, ActionReceiver r, IntentFilter f) {
        context.registerReceiver(r, f, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerHiddenReceiverAlt(Context context, ActionReceiver r, IntentFilter f) {
        context.registerReceiver(r, f, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Exported registration: any app that can send a matching broadcast can reach this receiver,
     * so its onReceive may get intents from outside this app.
     */
    public static void registerExportedReceiver(Context context, ActionReceiver r, IntentFilter f) {
        context.registerReceiver(r, f, Context.RECEIVER_EXPORTED);
    }

    public static void registerExportedReceiverAlt(Context context, ActionReceiver r, IntentFilter f) {
        context.registerReceiver(r, f, Context.RECEIVER_EXPORTED);
    }

    /**
     * Takes importance first, while the NotificationChannel constructor takes id, name,
     * importance. Callers must keep this order, because id and name are both String and a swap
     * still compiles.
     */
    public static NotificationChannel createChannel(int importance, String id, String name) {
        return new NotificationChannel(id, name, importance);
    }


    /**
     * Vibrates once for ms milliseconds at the device's default amplitude. The platform rejects a
     * duration of zero or less with IllegalArgumentException.
     */
    public static VibrationEffect createOneShotVibration(long ms) {
        return VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    /**
     * Repeat index 0 makes the pattern loop from its first entry until the vibration is cancelled.
     * Entries alternate off and on durations, starting with an off delay, so {0, 500, 500}
     * vibrates 500 ms on, 500 ms off, repeating.
     */
    public static VibrationEffect createWaveformVibration(long[] waveform) {
        return VibrationEffect.createWaveform(waveform, 0);
    }


    /**
     * A null sound and null attributes make the channel silent. This only takes effect if applied
     * before the channel is created through NotificationManager, after which the sound setting is
     * fixed.
     */
    public static void silenceChannel(NotificationChannel nc) {
        nc.setSound(null, null);
    }

    public static void registerHiddenReceiverCtx(Context context, ActionReceiver r, IntentFilter f) {
        context.registerReceiver(r, f, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerAlarmReceiver(AlarmActivity activity, AlarmActionReceiver receiver, IntentFilter intentFilter) {
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void registerPhoneStateReceiver(MainActivity activity, PhoneStateReceiver receiver, IntentFilter intentFilter) {
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void registerServiceReceiver(AlarmService service, ActionReceiver reminderActionReceiver, IntentFilter intentFilter) {
        service.registerReceiver(reminderActionReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void registerHiddenAlarmReceiver(Context context, ActionReceiver alarmReceiver, IntentFilter intentFilter) {
        context.registerReceiver(alarmReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    // RECEIVER_NOT_EXPORTED still lets system broadcasts through.
    public static void registerReceiver(Context context, BroadcastReceiver r, IntentFilter f) {
        context.registerReceiver(r, f, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverCompat(Context context, BroadcastReceiver r, IntentFilter f) {
        context.registerReceiver(r, f, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverApi33(MainActivity activity, PhoneStateReceiver receiver, IntentFilter intentFilter) {
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void registerHiddenAutoStartReceiver(Context context, ActionReceiver autoStartReceiver, IntentFilter intentFilter) {
        context.registerReceiver(autoStartReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
