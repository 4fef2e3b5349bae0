/*
 * Plays the alert for an expired timer as a foreground service. An ACTION_TIMER_EXPIRED start
 * marks the timer expired in the TimerModel and shows a notification whose action sends
 * ACTION_RESET_EXPIRED_TIMERS back to this service. It then starts ringing once: sound, optional
 * vibration, optional accelerometer listening, and a delayed auto-silence on the main handler. The
 * reset action, a shake or flip, and the auto-silence runnable all call resetExpiredTimers, which
 * resets the model and stops the service. onDestroy then removes the pending auto-silence,
 * unregisters the listener and stops the player.
 */
package com.lorvirio.clock.time.alarmclock.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.lorvirio.clock.time.alarmclock.modelClass.Timer;

import app.alarm.DataModel;
import app.alarm.TimerModel;
import app.alarm.settings.LazyValueFactory;
import app.clock.AlarmUtils;
import app.clock.Klaxon;
import app.clock.PreferencesManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Rings for expired timers: a foreground notification with a reset action, the timer sound
 * (crescendo), vibration, shake or flip to stop, and auto-silence after the set minutes.
 */
public final class TimerService extends Service implements SensorEventListener {

    public static final String ACTION_TIMER_EXPIRED = "com.lorvirio.clock.time.alarmclock.action.TIMER_EXPIRED";
    public static final String ACTION_RESET_EXPIRED_TIMERS = "com.lorvirio.clock.time.alarmclock.action.RESET_EXPIRED_TIMERS";
    public static final String EXTRA_TIMER_ID = "timer.intent.extra.timer_id";
    private static final String CHANNEL_ID = "firingAlarmsTimersNotification";
    private static final int NOTIFICATION_ID = 2147483644;

    /**
     * Resolved into the SensorManager on the first getValue call. It is first read only when flip
     * or shake is enabled while ringing, and onDestroy reads it only when listening is true.
     */
    private final Lazy sensorManager = LazyKt.lazy(new LazyValueFactory(11, this));
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so that postDelayed in startRinging and removeCallbacks in
     * onDestroy refer to the same object.
     */
    private final Runnable autoSilence = this::resetExpiredTimers;
    /**
     * Stops startRinging from running twice, and tells onStartCommand and onDestroy whether the
     * player is active.
     */
    private boolean ringing;
    /**
     * True only when registerListener succeeded, so onDestroy unregisters only a listener that was
     * actually registered.
     */
    private boolean listening;

    /**
     * A null timer gives id -1, which onStartCommand passes to expireTimer unchanged.
     */
    public static Intent createTimerExpiredIntent(Context context, Timer timer) {
        return new Intent(context, TimerService.class).setAction(ACTION_TIMER_EXPIRED)
                .putExtra(EXTRA_TIMER_ID, timer == null ? -1 : timer.getId());
    }

    private static TimerModel timerModel() {
        return DataModel.getInstance().timerModel;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no action, so it skips both branches and reaches the stopSelf
        // check.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_RESET_EXPIRED_TIMERS.equals(action)) {
            resetExpiredTimers();
            return START_NOT_STICKY;
        }
        if (ACTION_TIMER_EXPIRED.equals(action)) {
            Timer timer = timerModel().expireTimer(intent.getIntExtra(EXTRA_TIMER_ID, -1));
            // startForeground runs before the expired check, so the notification is posted even
            // when the timer is null or not expired. A null timer gives it a null title and text.
            startForeground(NOTIFICATION_ID, buildNotification(timer));
            if (timer != null && timer.isExpired()) {
                startRinging();
                return START_NOT_STICKY;
            }
        }
        // stopSelf(startId) stops only when this is the latest start. While ringing, other starts
        // leave the service alive.
        if (!ringing) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private void resetExpiredTimers() {
        timerModel().resetExpiredTimers();
        // Stopping leads to onDestroy, which cancels the auto-silence and stops the sensor and the
        // player.
        stopSelf();
    }

    private Notification buildNotification(Timer timer) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. The channel is created on the first call and found on
        // later ones.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH));
        }
        // Request code 1 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // for the reset action.
        PendingIntent reset = PendingIntent.getService(this, 1,
                new Intent(this, TimerService.class).setAction(ACTION_RESET_EXPIRED_TIMERS),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setCategory(Notification.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)
                .setContentTitle(timer == null ? null : timer.getLabel())
                .setContentText(timer == null ? null : timer.getTotalDuration())
                .addAction(0, getString(2132017525), reset);
        // The tap target is the package's launch activity. If the package has none, the
        // notification has no content intent.
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (open != null) {
            builder.setContentIntent(AlarmUtils.INSTANCE.getActivityPendingIntent(this, open));
        }
        return builder.build();
    }

    private void startRinging() {
        // On a second expiry while ringing, nothing restarts: the earlier sound and auto-silence
        // keep running.
        if (ringing) {
            return;
        }
        ringing = true;
        PreferencesManager settings = new PreferencesManager(this);
        // The preference stores minutes as a string. For example, "2" gives 2 × 60000 = 120000 ms
        // of crescendo, and the default "0" gives 0 ms. A non-numeric value makes parseLong throw
        // NumberFormatException.
        long crescendoMillis = Long.parseLong(settings.timerCrescendoPref.preferences.getString("timerCrescendoDuration", "0")) * 60000L;
        Klaxon.Companion.setTimerPlaying(true);
        Klaxon player = Klaxon.Companion.getTimerInstance();
        player.getPlayer(this).play(timerModel().getRingtoneUri(), crescendoMillis);
        if (settings.isTimerVibrateEnabled()) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                long[] pattern = Klaxon.Companion.getTimerVibrationPattern();
                if (Build.VERSION.SDK_INT >= 26) {
                    // Repeat index 0 loops the whole pattern until the vibrator is cancelled. The
                    // pre-26 call below uses the same pattern and index.
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0));
                } else {
                    vibrator.vibrate(pattern, 0);
                }
            }
        }
        if (settings.isFlipActionForTimerEnabled() || settings.isShakeActionForTimerEnabled()) {
            SensorManager manager = (SensorManager) sensorManager.getValue();
            // Devices without an accelerometer get no shake or flip, and listening stays false.
            Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                listening = manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        String minutes = timerModel().prefs.getString(AlarmUtils.KEY_TIMER_AUTO_SILENCE, AlarmUtils.DEFAULT_TIMER_AUTO_SILENCE);
        // For example, "10" posts the reset after 10 × 60000 = 600000 ms. A value of zero or less
        // posts nothing.
        long autoSilenceMinutes = Long.parseLong(minutes == null ? AlarmUtils.DEFAULT_TIMER_AUTO_SILENCE : minutes);
        if (autoSilenceMinutes > 0) {
            handler.postDelayed(autoSilence, autoSilenceMinutes * 60000L);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Settings are read on every event, so the shake and flip choices are checked at the
        // moment each reading arrives.
        PreferencesManager settings = new PreferencesManager(this);
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // This is the acceleration magnitude in units of g. A phone at rest reads about 1, so a
        // shake has to exceed 2.5 g.
        double gForce = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        boolean shaken = settings.isShakeActionForTimerEnabled() && gForce > 2.5d;
        // z below -8 m/s² means the screen faces down, since gravity of about 9.81 then lies along
        // -z.
        boolean flipped = settings.isFlipActionForTimerEnabled() && z < -8f;
        if (shaken || flipped) {
            resetExpiredTimers();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        // Removes a pending auto-silence, so it cannot call resetExpiredTimers after the service
        // is destroyed.
        handler.removeCallbacks(autoSilence);
        if (listening) {
            ((SensorManager) sensorManager.getValue()).unregisterListener(this);
            listening = false;
        }
        if (ringing) {
            Klaxon.Companion.getTimerInstance().stop(this);
            ringing = false;
        }
        // Passing true also removes the ongoing notification.
        stopForeground(true);
        super.onDestroy();
    }
}
