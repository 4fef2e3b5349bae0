/*
 * Rings a single alarm instance as a foreground service. onStartCommand handles start and stop
 * intents keyed by instance id, and startRinging and stopRinging bracket the ringing state. The
 * static ringingId lets stop() skip a start when another instance is ringing. While ringing,
 * onSensorChanged may snooze or dismiss the alarm through AlarmStateHelper, at most once per
 * ringing. Every stop, including onDestroy, releases the sensor and sound and sends ACTION_DONE.
 */
package com.lorvirio.clock.time.alarmclock.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.content.ContextCompat;

import com.lorvirio.clock.time.alarmclock.activity.AlarmActivity;

import alarms.AlarmStateHelper;
import app.alarm.AlarmAction;
import app.clock.Klaxon;
import app.clock.PreferencesManager;
import app.clock.WorkerHandler;
import app.model.AlarmInstance;
import notifications.AlarmNotifications;

/**
 * Rings one firing alarm instance: foreground notification (full screen to AlarmActivity), the
 * alarm klaxon with the set crescendo, vibration when the alarm asks for it, and the flip and
 * shake actions of the alarm settings. When it stops it broadcasts ACTION_DONE, which closes the
 * ringing screen. AlarmActivity binds to it while shown.
 */
public final class AlarmService extends Service implements SensorEventListener {
    public static final String ACTION_START = "com.lorvirio.clock.time.alarmclock.action.ALARM_START";
    public static final String ACTION_STOP = "com.lorvirio.clock.time.alarmclock.action.ALARM_STOP";
    public static final String ACTION_DONE = "com.lorvirio.clock.time.alarmclock_DONE";
    public static final String EXTRA_INSTANCE_ID = "intent.extra.alarm.instance_id";

    /** Id of the instance ringing now, -1 when none. */
    private static volatile long ringingId = -1L;

    /**
     * A plain Binder with no methods, so binding only ties the client to the service's lifetime
     * and exposes no calls.
     */
    private final IBinder binder = new Binder();
    private AlarmInstance instance;
    private AlarmAction flipAction = AlarmAction.NOTHING;
    private AlarmAction shakeAction = AlarmAction.NOTHING;
    private boolean listening;
    private boolean actionTaken;
    private boolean faceUpSeen;

    public static void start(Context context, AlarmInstance instance) {
        Intent intent = new Intent(context, AlarmService.class).setAction(ACTION_START)
                .putExtra(EXTRA_INSTANCE_ID, instance.mId);
        ContextCompat.startForegroundService(context, intent);
    }

    /** Stops the ringing if it is this instance's. */
    public static void stop(Context context, AlarmInstance instance) {
        // Comparing the static ringingId avoids starting the service just to deliver a stop for an
        // instance that is not ringing.
        if (ringingId == instance.mId) {
            context.startService(new Intent(context, AlarmService.class).setAction(ACTION_STOP)
                    .putExtra(EXTRA_INSTANCE_ID, instance.mId));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        long id = intent == null ? -1L : intent.getLongExtra(EXTRA_INSTANCE_ID, -1L);
        if (ACTION_START.equals(action)) {
            AlarmInstance next = AlarmStateHelper.getInstance(getContentResolver(), id);
            // A repeated start for the instance already ringing is ignored. A different instance
            // replaces the current one: the old one is stopped first, and it broadcasts
            // ACTION_DONE.
            if (next != null && (instance == null || instance.mId != next.mId)) {
                stopRinging();
                startRinging(next);
            }
        } else if (ACTION_STOP.equals(action) && instance != null && instance.mId == id) {
            stopRinging();
        }
        // Covers a stop that ended the ringing, a stop for another id, and a start whose instance
        // was not found; in each case the service has nothing to play and shuts down.
        if (instance == null) {
            stopSelf();
        }
        // START_NOT_STICKY: the system does not recreate the service with a null intent after
        // killing it.
        return START_NOT_STICKY;
    }

    private void startRinging(AlarmInstance next) {
        instance = next;
        ringingId = next.mId;
        actionTaken = false;
        faceUpSeen = false;
        startForeground(AlarmNotifications.FIRING_NOTIFICATION_ID, AlarmNotifications.buildFiring(this, next));
        PreferencesManager settings = new PreferencesManager(this);
        // The setting is stored in seconds. For example, 10 becomes a 10,000 ms crescendo, and 0
        // passes 0.
        long crescendoMillis = settings.getPreferences().getInt("alarm_crescendo_duration", 0) * 1000L;
        Klaxon.Companion.setAlarmPlaying(true);
        Klaxon.Companion.getAlarmInstance().getPlayer(this).play(next.mRingtone, crescendoMillis);
        if (next.mVibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                long[] pattern = Klaxon.Companion.getAlarmVibrationPattern();
                if (Build.VERSION.SDK_INT >= 26) {
                    // A repeat index of 0 loops the whole pattern from the start until the
                    // vibrator is cancelled.
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0));
                } else {
                    vibrator.vibrate(pattern, 0);
                }
            }
        }
        flipAction = AlarmAction.values()[settings.getPreferences().getInt("flip_action", 0)];
        shakeAction = AlarmAction.values()[settings.getPreferences().getInt("shake_action", 0)];
        // The accelerometer is registered only when the flip or shake setting asks for it.
        // listening records the result so stopRinging unregisters only what was registered.
        if (flipAction != AlarmAction.NOTHING || shakeAction != AlarmAction.NOTHING) {
            SensorManager manager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                listening = manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context. The
        // ringing screen receives the instance id in the same extra.
        startActivity(new Intent(this, AlarmActivity.class).putExtra(EXTRA_INSTANCE_ID, next.mId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION));
    }

    private void stopRinging() {
        if (instance == null) {
            return;
        }
        if (listening) {
            ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
            listening = false;
        }
        Klaxon.Companion.getAlarmInstance().stop(this);
        // Passing true also removes the firing notification.
        stopForeground(true);
        instance = null;
        ringingId = -1L;
        // setPackage keeps the broadcast within this app's own receivers.
        sendBroadcast(new Intent(ACTION_DONE).setPackage(getPackageName()));
    }

    /** Turning face down after being face up (flip) or a strong shake applies the set action once. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (actionTaken || instance == null) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Divides the acceleration magnitude by standard gravity, 9.80665. At rest this is about
        // 1; a reading of x = 25, y = 0, z = 0 gives 25 / 9.80665 ≈ 2.55, which counts as a shake.
        double gForce = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        AlarmAction action = AlarmAction.NOTHING;
        // A z reading above 8 m/s² means gravity points out of the screen, so the phone is lying
        // face up. The flag stays set until the next startRinging.
        if (z > 8f) {
            faceUpSeen = true;
        }
        // Shake is checked first, so a reading that meets both conditions applies the shake
        // action. A flip needs face up seen earlier and then z below -8, meaning face down.
        if (shakeAction != AlarmAction.NOTHING && gForce > 2.5d) {
            action = shakeAction;
        } else if (flipAction != AlarmAction.NOTHING && faceUpSeen && z < -8f) {
            action = flipAction;
        }
        if (action == AlarmAction.NOTHING) {
            return;
        }
        // Set before posting, so later sensor events cannot queue a second snooze or dismiss for
        // the same ringing.
        actionTaken = true;
        Context context = getApplicationContext();
        // The instance is captured now because stopRinging may clear the field before the posted
        // work runs.
        AlarmInstance target = instance;
        boolean snooze = action == AlarmAction.SNOOZE;
        // Snooze and dismiss go through AlarmStateHelper on WorkerHandler.handler instead of
        // running inside the sensor callback. Any action other than SNOOZE dismisses.
        WorkerHandler.handler.post(() -> {
            if (snooze) {
                AlarmStateHelper.setSnoozeState(context, target, false);
            } else {
                AlarmStateHelper.setDismissState(context, target);
            }
        });
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        // Ensures a service destroyed while ringing still unregisters the sensor, stops the sound
        // and sends ACTION_DONE; stopRinging returns at once if nothing is ringing.
        stopRinging();
        super.onDestroy();
    }
}
