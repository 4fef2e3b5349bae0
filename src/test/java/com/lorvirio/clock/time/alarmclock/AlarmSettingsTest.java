/*
 * Robolectric tests of the alarm settings screen, reached the way a user reaches it: setUp opens
 * the main screen, taps its action button and builds the settings activity from the intent that
 * tap started. Most tests pick a value with pick(), which opens the row's dialog, taps an option
 * and OK, then returns the row's shown value; they then drive AlarmStateHelper, AlarmService,
 * sensor events or the volume bar to see the stored choice take effect. Every MediaPlayer made is
 * collected in players, so tests find the preview or ringtone by position. idle() runs only the
 * main looper, while idleAll() runs every thread's looper.
 */
package com.lorvirio.clock.time.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvirio.clock.time.alarmclock.activity.AlarmSettingsActivity;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.Weekdays;
import com.lorvirio.clock.time.alarmclock.services.AlarmService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import alarms.AlarmStateHelper;
import app.alarm.DataModel;
import app.alarm.SettingsModel;
import app.databinding.AlarmSettingsBinding;
import app.model.AlarmInstance;
import settings.SilentSettingsModel;

/**
 * The alarm settings screen, opened from the alarms tab: each option row shows its value, opens its
 * picker (titled as the row), stores the pick, and the alarm code uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmSettingsTest {
    /**
     * Milliseconds in a minute, for trigger-time arithmetic.
     */
    private static final long MINUTE = 60000L;
    private Application app;
    private ActivityController<AlarmSettingsActivity> controller;
    private AlarmSettingsActivity settings;
    private AlarmSettingsBinding b;
    /**
     * Filled by the create listener registered in setUp, in creation order, so the last entry is
     * the newest player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Lets the alarm code schedule exact alarms, which the snooze, auto-silence and reminder
        // tests read back from the AlarmManager shadow.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Gives the shadow player a 30000 ms, zero-delay media entry for the default alarm sound,
        // so players given that URI can prepare and play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The screen is opened through the button rather than built directly, so setUp also checks
        // that this button starts AlarmSettingsActivity.
        main.getMainBinding().actionButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AlarmSettingsActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so a test can drive the activity's lifecycle, as
        // leavingDuringPreviewStopsIt does with pause().
        controller = Robolectric.buildActivity(AlarmSettingsActivity.class, intent).setup();
        settings = controller.get();
        b = settings.getBinding();
    }

    @Test
    public void rowsShowDefaultsAndStoredValuesAndBackCloses() {
        // Values shown before anything is stored, i.e. the defaults.
        assertEquals("10 minutes", value(b.autoSilenceRow));
        assertEquals("10 minutes", value(b.snoozeRow));
        assertEquals("Off", value(b.crescendoRow));
        assertEquals("Do nothing", value(b.flipActionRow));
        assertEquals("Do nothing", value(b.shakeActionRow));
        assertEquals("Sunday", value(b.weekStartRow));
        assertEquals("30 minutes before", value(b.reminderRow));

        assertEquals("30 seconds", pick(b.crescendoRow, "30 seconds"));
        assertEquals("Dismiss", pick(b.shakeActionRow, "Dismiss"));
        // A second activity built without an intent reads the stored values again, showing the
        // picks were saved and not only displayed.
        AlarmSettingsBinding again = Robolectric.buildActivity(AlarmSettingsActivity.class).setup().get().getBinding();
        assertEquals("30 seconds", value(again.crescendoRow));
        assertEquals("Dismiss", value(again.shakeActionRow));
        // The picker opens on the stored value: OK alone keeps it.
        assertEquals("Dismiss", pick(b.shakeActionRow, null));

        b.back.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void snoozeLengthIsUsedOnSnooze() {
        assertEquals("30 minutes", pick(b.snoozeRow, "30 minutes"));
        AlarmInstance instance = addInstance(0);
        long before = System.currentTimeMillis();
        // With 30 minutes stored, the snooze end is about 30 minutes on; the bounds allow for the
        // time taken and rounding, e.g. started at 12:00:30 the end may be 12:30:00, more than 29
        // minutes after it.
        AlarmStateHelper.setSnoozeState(app, instance, false);
        long end = AlarmStateHelper.getInstance(app.getContentResolver(), instance.mId).getAlarmTime().getTimeInMillis();
        assertTrue(end > before + 29 * MINUTE && end <= System.currentTimeMillis() + 30 * MINUTE);
        // The snooze end is also what AlarmManager was given.
        assertEquals(end, nextAlarm().getTriggerAtMs());
    }

    @Test
    public void autoSilenceSchedulesMissedAfterItOrNever() {
        AlarmInstance instance = addInstance(0);
        long time = instance.getAlarmTime().getTimeInMillis();
        assertEquals("5 minutes", pick(b.autoSilenceRow, "5 minutes"));
        AlarmStateHelper.setFiredState(app, instance);
        // Firing schedules the auto-silence at ring time plus the picked 5 minutes.
        assertEquals(time + 5 * MINUTE, nextAlarm().getTriggerAtMs());

        assertEquals("Never", pick(b.autoSilenceRow, "Never"));
        AlarmStateHelper.setFiredState(app, instance);
        // nextAlarm() consumes the alarm it returns, so the 5-minute one is already gone and null
        // here means the firing under Never scheduled none.
        assertNull(nextAlarm());
    }

    @Test
    public void reminderTimeSchedulesUpcomingNotification() {
        assertEquals("1 hour before", pick(b.reminderRow, "1 hour before"));
        // Three hours ahead keeps the one-hour reminder in the future: for an alarm at 15:00 the
        // reminder is due at 14:00.
        AlarmInstance instance = addInstance(180);
        AlarmStateHelper.setAlarm(app, instance);
        assertEquals(instance.getAlarmTime().getTimeInMillis() - 60 * MINUTE, nextAlarm().getTriggerAtMs());
    }

    @Test
    public void weekStartOrdersTheWeekdays() {
        assertEquals("Monday", pick(b.weekStartRow, "Monday"));
        // The week start is read back from DataModel's weekday order, not only from the row.
        assertEquals(Weekdays.Order.MON_TO_SUN, DataModel.getInstance().getWeekdayOrder());
        assertEquals("Saturday", pick(b.weekStartRow, "Saturday"));
        assertEquals(Weekdays.Order.SAT_TO_FRI, DataModel.getInstance().getWeekdayOrder());
    }

    @Test
    public void crescendoStartsTheRingingSilent() {
        assertEquals("20 seconds", pick(b.crescendoRow, "20 seconds"));
        AlarmService service = ring(addInstance(0));
        // The newest player is the ringtone the service just started.
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        // With a crescendo set the ringtone starts at volume 0.
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0.01f);
        // Ends the ringing the service started.
        service.onDestroy();
    }

    @Test
    public void flipActionSnoozesTheRingingAlarm() {
        assertEquals("Snooze", pick(b.flipActionRow, "Snooze"));
        AlarmInstance instance = addInstance(0);
        ring(instance);
        // Gravity on z going from +9.8 to -9.8 turns the device face down, which counts as a flip.
        sense(0f, 0f, 9.8f);
        sense(0f, 0f, -9.8f);
        assertEquals(AlarmStateHelper.SNOOZE_STATE, AlarmStateHelper.getInstance(app.getContentResolver(), instance.mId).alarmState);
    }

    @Test
    public void shakeActionDismissesTheRingingAlarm() {
        assertEquals("Dismiss", pick(b.shakeActionRow, "Dismiss"));
        AlarmInstance instance = addInstance(0);
        ring(instance);
        // A flip does nothing: only the shake was set.
        sense(0f, 0f, 9.8f);
        sense(0f, 0f, -9.8f);
        assertNotNull(AlarmStateHelper.getInstance(app.getContentResolver(), instance.mId));
        // A reading with a large x component is taken as a shake and, with Dismiss set, removes
        // the instance.
        sense(30f, 0f, 9.8f);
        assertNull(AlarmStateHelper.getInstance(app.getContentResolver(), instance.mId));
    }

    @Test
    public void volumeBarSetsAlarmVolumePreviewsTwoSecondsAndFollowsSystem() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        int min = audio.getStreamMinVolume(AudioManager.STREAM_ALARM);
        SeekBar bar = b.alarmVolumeSeekBar;
        // Progress is offset by the stream minimum: progress 0 is the minimum volume and the bar's
        // max is the range between the two.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM) - min, bar.getMax());
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_ALARM) - min, bar.getProgress());

        // Dragging from the right edge to the left edge sets the minimum and starts the preview,
        // the first player made in this test.
        drag(bar, bar.getWidth() - 1, 0);
        assertEquals(min, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        MediaPlayer preview = players.get(0);
        assertTrue(preview.isPlaying());
        // A second drag during the preview starts no other.
        drag(bar, 0, bar.getWidth() - 1);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertEquals(1, players.size());
        // After two seconds the preview is stopped; idleAll() also runs the player's own looper so
        // the stop takes effect.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        idleAll();
        assertFalse(shadowOf(preview).getState() == ShadowMediaPlayer.State.STARTED);

        audio.setStreamVolume(AudioManager.STREAM_ALARM, min + 2, 0);
        // A change notified on the system settings URI makes the bar reread the stream: min + 2
        // gives progress 2.
        app.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        assertEquals(2, bar.getProgress());

        // Muted in the system settings: the app's silent-settings model hears of it.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 0, 0);
        // The per-setting URI of the alarm speaker volume is what the silent-settings model
        // listens to.
        app.getContentResolver().notifyChange(Uri.withAppendedPath(Settings.System.CONTENT_URI, "volume_alarm_speaker"), null);
        idle();
        assertEquals(SilentSettingsModel.SilentSetting.MUTED_VOLUME, DataModel.getInstance().silentSettingsModel.silentSetting);
    }

    @Test
    public void preferenceChangesReachTheSettingsModelAfterAGarbageCollection() {
        SettingsModel model = DataModel.getInstance().getSettings();
        List<String> keys = new ArrayList<>();
        // SharedPreferences holds change listeners only weakly, so the two gc() calls check that
        // the model keeps its own listener reachable and still relays the key.
        model.changeListeners.add((prefs, key) -> keys.add(key));
        System.gc();
        System.gc();
        model.prefs.edit().putInt("snooze_duration", 5).commit();
        assertEquals(List.of("snooze_duration"), keys);
    }

    @Test
    public void leavingDuringPreviewStopsIt() {
        drag(b.alarmVolumeSeekBar, b.alarmVolumeSeekBar.getWidth() - 1, 0);
        MediaPlayer preview = players.get(0);
        assertTrue(preview.isPlaying());
        // Pausing mid-preview must stop it without waiting the two seconds.
        controller.pause();
        idle();
        idleAll();
        assertFalse(shadowOf(preview).getState() == ShadowMediaPlayer.State.STARTED);
    }

    /** Opens the row's picker (titled as the row), taps the option (null: none) and OK; returns the row's value. */
    private String pick(View row, String option) {
        row.performClick();
        // Lets the dialog's show animation and layout run before it is searched.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        // The dialog must contain the row's title, which is the row's first child.
        assertNotNull(find(content, text((ViewGroup) row, 0)));
        if (option != null) {
            // Options are text views inside clickable rows, so the click goes to the nearest
            // ancestor with a listener.
            clickable(find(content, option)).performClick();
            idle();
        }
        // OK commits the choice; the dialog then closes and the row shows the new value.
        clickable(find(content, app.getString(android.R.string.ok))).performClick();
        idle();
        assertFalse(dialog.isShowing());
        return value(row);
    }

    private static String value(View row) {
        // A row's second child shows its current value.
        return text((ViewGroup) row, 1);
    }

    private static String text(ViewGroup row, int index) {
        return ((TextView) row.getChildAt(index)).getText().toString();
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given text, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        // Climbs from the matched view until it reaches a view with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger down at fromX, moved to toX and lifted, as a drag on the bar. */
    private void drag(SeekBar bar, float fromX, float toX) {
        // Touches at mid-height so every point falls on the bar.
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // One move through the midpoint before the end, so the bar sees a drag rather than a jump.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, y, 0));
        idleAll();
    }

    /** A stored alarm instance minutesAhead from now (to the minute). */
    private AlarmInstance addInstance(int minutesAhead) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutesAhead);
        // The instance is stored through the content resolver, so AlarmStateHelper lookups by its
        // id find it.
        return AlarmInstance.addInstance(app.getContentResolver(), new AlarmInstance(time, null));
    }

    /** Fires the instance and runs the service the firing starts, with an accelerometer present. */
    private AlarmService ring(AlarmInstance instance) {
        // The accelerometer must exist before firing, so the service finds it and listens for
        // flips and shakes.
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        AlarmStateHelper.setFiredState(app, instance);
        Intent start = shadowOf(app).getNextStartedService();
        // The start intent the firing produced is handed to the service with start id 1.
        AlarmService service = Robolectric.buildService(AlarmService.class, start).create().startCommand(0, 1).get();
        idleAll();
        return service;
    }

    private void sense(float x, float y, float z) {
        SensorManager manager = app.getSystemService(SensorManager.class);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Stamped with the elapsed-realtime clock, the one sensor events use.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[] {x, y, z}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        idleAll();
    }

    private ShadowAlarmManager.ScheduledAlarm nextAlarm() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
    }

    private static void idle() {
        // Runs the main looper 20 ms ahead, enough for posted clicks and dialog updates but not
        // for the two-second preview stop.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** Runs what is due on every thread's looper (the players' and the alarm worker's too). */
    private static void idleAll() {
        // Three rounds, since work run on one looper can post more work to another.
        for (int round = 0; round < 3; round++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }
}
