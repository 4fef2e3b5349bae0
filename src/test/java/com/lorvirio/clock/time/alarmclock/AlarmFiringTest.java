package com.lorvirio.clock.time.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextClock;

import com.lorvirio.clock.time.alarmclock.activity.AddAlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.AlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.fragments.AddAlarmFragment;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;
import com.lorvirio.clock.time.alarmclock.modelClass.Weekdays;
import com.lorvirio.clock.time.alarmclock.services.AlarmService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import alarms.AlarmStateHelper;
import app.clock.AlarmUpdateHandler;
import app.clock.PreferencesManager;
import app.model.AlarmInstance;

/**
 * Alarms fire: an alarm saved through the app's alarm store is scheduled with AlarmManager; when the
 * clock reaches it the state broadcast starts AlarmService, which rings and opens the ringing
 * screen; snooze, dismiss, auto-silence, the notification actions and boot act on it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFiringTest {
    private static final long MINUTE = 60000L;
    private Application app;
    private AlarmManager alarmManager;
    private NotificationManager notificationManager;
    private final List<MediaPlayer> players = new ArrayList<>();
    private ServiceController<AlarmService> service;

    @After
    public void finishBackgroundWork() throws Exception {
        BackgroundWork.finish();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarmManager = app.getSystemService(AlarmManager.class);
        notificationManager = app.getSystemService(NotificationManager.class);
        // The system clock starts at the wall clock, and scheduled alarms go off as it moves on.
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        ShadowAlarmManager.setAutoSchedule(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The scenario, first part: set a few minutes ahead, it rings at its time with its label and sound. */
    @Test
    public void alarmSetAheadRingsAtItsTimeWithLabelAndSound() throws Exception {
        // From the app's start: the alarms tab's add button opens the editor, where it is set 5
        // minutes ahead with a label and saved.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.getMainBinding().fab.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AddAlarmActivity editor = Robolectric.buildActivity(AddAlarmActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AddAlarmFragment form = (AddAlarmFragment) editor.getSupportFragmentManager().getFragments().get(0);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 5);
        form.getBinding().timePicker.setHour(at.get(Calendar.HOUR_OF_DAY));
        form.getBinding().timePicker.setMinute(at.get(Calendar.MINUTE));
        form.getBinding().labelLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.label_input)).setText("Wake up");
        dialog.findViewById(R.id.save_button).performClick();
        form.getBinding().saveButton.performClick();
        AlarmInstance instance = scheduled();
        long time = instance.getAlarmTime().getTimeInMillis();
        assertEquals(at.get(Calendar.MINUTE), instance.mMinute);
        // Within the reminder time: the upcoming notification shows, and the system knows the next alarm.
        assertEquals(AlarmStateHelper.UPCOMING_STATE, state(instance));
        assertTrue(notificationText(instance).contains("Wake up"));
        assertEquals(time, alarmManager.getNextAlarmClock().getTriggerTime());

        advanceTo(time - 1000);
        assertNull(shadowOf(app).getNextStartedService());
        AlarmActivity screen = advanceToRinging(time);

        assertEquals(AlarmStateHelper.FIRED_STATE, state(instance));
        assertEquals("Wake up", screen.getBinding().statusText.getText().toString());
        // Its clock shows the time it rings at (Robolectric never reports the window visible, so the
        // TextClock is told it is shown).
        TextClock clock = screen.getBinding().clockView;
        clock.onVisibilityAggregated(true);
        assertEquals(DateFormat.format(clock.is24HourModeEnabled() ? clock.getFormat24Hour() : clock.getFormat12Hour(),
                time).toString(), clock.getText().toString());
        Notification firing = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Wake up", firing.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(firing.fullScreenIntent);
        MediaPlayer player = ringtone();
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(AudioAttributes.USAGE_ALARM, shadowOf(player).getAudioAttributes().getUsage());
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        // The receiver's wake lock was held for the state change and is released.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /** Snooze on the ringing screen: the sound stops, the screen closes, and it rings again after the snooze length. */
    @Test
    public void snoozeOnRingingScreenRingsAgainAfterSnoozeLength() throws Exception {
        AlarmInstance instance = save(alarm(5, "Wake up"));
        AlarmActivity screen = advanceToRinging(instance.getAlarmTime().getTimeInMillis());

        screen.getBinding().topPanel.performClick();
        deliverServiceIntents();
        assertFalse(ringtone().isPlaying());
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        AlarmInstance snoozed = AlarmInstance.getInstanceByAlarmId(app.getContentResolver(), instance.mAlarmId);
        assertEquals(AlarmStateHelper.SNOOZE_STATE, snoozed.alarmState);
        long snoozeEnd = snoozed.getAlarmTime().getTimeInMillis();
        long fromNow = snoozeEnd - new Date().getTime();
        assertTrue(fromNow > 8 * MINUTE && fromNow <= 10 * MINUTE);
        assertTrue(notificationText(snoozed).contains(formatTime(snoozeEnd)));
        // The result shows, then the screen closes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.getBinding().resultLayout.getVisibility());
        assertEquals(app.getString(R.string.alarm_alert_snoozed_text), screen.getBinding().titleText.getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());

        advanceTo(snoozeEnd - 1000);
        assertNull(shadowOf(app).getNextStartedService());
        advanceToRinging(snoozeEnd);
        assertEquals(AlarmStateHelper.FIRED_STATE, state(snoozed));
        assertTrue(ringtone().isPlaying());
    }

    /** Dismiss on the ringing screen: the sound stops and a repeating alarm is scheduled for its next day. */
    @Test
    public void dismissOnRingingScreenSchedulesRepeatingAlarmForNextDay() throws Exception {
        Alarm gym = alarm(5, "Gym");
        gym.setDaysOfWeek(Weekdays.fromBits(0x7f));
        AlarmInstance instance = save(gym);
        long time = instance.getAlarmTime().getTimeInMillis();
        AlarmActivity screen = advanceToRinging(time);

        screen.getBinding().bottomPanel.performClick();
        deliverServiceIntents();
        assertFalse(ringtone().isPlaying());
        List<AlarmInstance> instances = AlarmInstance.getInstances(app.getContentResolver(), null);
        assertEquals(1, instances.size());
        AlarmInstance next = instances.get(0);
        Calendar expected = instance.getAlarmTime();
        expected.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(expected.getTimeInMillis(), next.getAlarmTime().getTimeInMillis());
        assertEquals(AlarmStateHelper.SILENT_STATE, next.alarmState);
        assertTrue(Alarm.getAlarm(app.getContentResolver(), instance.mAlarmId).getEnabled());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.alarm_alert_off_text), screen.getBinding().titleText.getText().toString());
        assertTrue(screen.isFinishing());
        // Its next day's reminder is what AlarmManager holds now.
        assertEquals(expected.getTimeInMillis() - 30 * MINUTE, shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime);
    }

    /**
     * The ringing notification's snooze snoozes (with a toast) and closes the ringing screen; the
     * snoozed notification's dismiss then ends a delete-after-use alarm for good.
     */
    @Test
    public void notificationSnoozeThenDismissDeletesOneShotAlarm() throws Exception {
        AlarmInstance instance = save(alarm(5, "Tea"));
        AlarmActivity screen = advanceToRinging(instance.getAlarmTime().getTimeInMillis());
        Notification firing = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(app.getString(R.string.snooze), firing.actions[0].title.toString());

        firing.actions[0].actionIntent.send();
        deliverServiceIntents();
        assertEquals(AlarmStateHelper.SNOOZE_STATE, state(instance));
        assertFalse(ringtone().isPlaying());
        assertTrue(screen.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(formatTime(
                AlarmStateHelper.getInstance(app.getContentResolver(), instance.mId).getAlarmTime().getTimeInMillis())));

        Notification snoozed = shadowOf(notificationManager).getNotification((int) instance.mId);
        assertEquals(app.getString(R.string.dismiss), snoozed.actions[0].title.toString());
        snoozed.actions[0].actionIntent.send();
        idle();
        assertEquals(-1, state(instance));
        assertNull(shadowOf(notificationManager).getNotification((int) instance.mId));
        assertNull(Alarm.getAlarm(app.getContentResolver(), instance.mAlarmId));
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
    }

    /** A dismiss broadcast reaches the ringing screen (its action switch matches the action strings): a one-shot alarm goes off. */
    @Test
    public void dismissBroadcastEndsRingingAndSwitchesOneShotAlarmOff() throws Exception {
        Alarm bus = alarm(5, "");
        bus.setDeleteAfterUse(false);
        AlarmInstance instance = save(bus);
        AlarmActivity screen = advanceToRinging(instance.getAlarmTime().getTimeInMillis());
        assertEquals(app.getString(R.string.default_label), screen.getBinding().statusText.getText().toString());

        app.sendBroadcast(new Intent(AlarmActivity.ACTION_DISMISS).setPackage(app.getPackageName()));
        deliverServiceIntents();
        assertTrue(screen.alarmHandled);
        assertTrue(screen.isFinishing());
        assertFalse(ringtone().isPlaying());
        assertTrue(AlarmInstance.getInstances(app.getContentResolver(), null).isEmpty());
        assertFalse(Alarm.getAlarm(app.getContentResolver(), instance.mAlarmId).getEnabled());
    }

    /** Unanswered until auto-silence: it stops and shows as missed; a repeating alarm moves on to its next day. */
    @Test
    public void autoSilenceEndsRingingAsMissed() throws Exception {
        Alarm bus = alarm(5, "Bus");
        bus.setDaysOfWeek(Weekdays.fromBits(0x7f));
        AlarmInstance instance = save(bus);
        long time = instance.getAlarmTime().getTimeInMillis();
        AlarmActivity screen = advanceToRinging(time);

        advanceTo(time + 10 * MINUTE - 1000);
        assertTrue(ringtone().isPlaying());
        advanceTo(time + 10 * MINUTE);
        deliverServiceIntents();
        assertFalse(ringtone().isPlaying());
        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.alarm_missed_title), shadowOf(notificationManager)
                .getNotification((int) instance.mId).extras.getString(Notification.EXTRA_TITLE));
        List<AlarmInstance> instances = AlarmInstance.getInstances(app.getContentResolver(), null);
        assertEquals(1, instances.size());
        Calendar nextDay = instance.getAlarmTime();
        nextDay.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(nextDay, instances.get(0).getAlarmTime());
    }

    /** With a crescendo set, the ringtone (of an alarm set not to vibrate) starts silent and reaches full volume after the set seconds. */
    @Test
    public void crescendoRaisesVolumeOverSetSeconds() throws Exception {
        new PreferencesManager(app).getEditor().putInt("alarm_crescendo_duration", 10).commit();
        Alarm quiet = alarm(5, "");
        quiet.setVibrate(false);
        AlarmInstance instance = save(quiet);
        long time = instance.getAlarmTime().getTimeInMillis();
        advanceToRinging(time);
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        MediaPlayer player = ringtone();
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0.01f);
        advanceTo(time + 5000);
        assertEquals(0.5f, shadowOf(player).getLeftVolume(), 0.01f);
        advanceTo(time + 12000);
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
    }

    /** After a reboot AlarmManager has forgotten the alarm: the boot broadcast creates the channels and schedules it again. */
    @Test
    public void bootBroadcastSchedulesAlarmAgain() throws Exception {
        AlarmInstance instance = save(alarm(120, "Late"));
        long reminder = instance.getAlarmTime().getTimeInMillis() - 30 * MINUTE;
        assertEquals(reminder, shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime);
        alarmManager.cancelAll();
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(reminder, shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime);
        assertEquals(7, shadowOf(notificationManager).getNotificationChannels().size());
        assertEquals(AlarmStateHelper.SILENT_STATE, state(instance));
    }

    /** The power-off alarm app reports a snooze: the instance takes the new time and is snoozed until then. */
    @Test
    public void powerOffAlarmSnoozeUpdateMovesInstance() throws Exception {
        AlarmInstance instance = save(alarm(120, "Late"));
        long snoozeTime = instance.getAlarmTime().getTimeInMillis() + 15 * MINUTE;
        app.sendBroadcast(new Intent("org.codeaurora.poweroffalarm.action.UPDATE_ALARM")
                .putExtra("time", instance.getAlarmTime().getTimeInMillis()).putExtra("status", 4)
                .putExtra("snooze_time", snoozeTime));
        idle();
        AlarmInstance moved = AlarmStateHelper.getInstance(app.getContentResolver(), instance.mId);
        assertEquals(AlarmStateHelper.SNOOZE_STATE, moved.alarmState);
        assertEquals(snoozeTime, moved.getAlarmTime().getTimeInMillis());
        assertEquals(snoozeTime, alarmManager.getNextAlarmClock().getTriggerTime());
        assertTrue(notificationText(moved).contains(formatTime(snoozeTime)));
    }

    /** A new alarm as the editor fills it in: enabled, minutesAhead from now, one-shot, deleted after use. */
    private static Alarm alarm(int minutesAhead, String label) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutesAhead);
        Alarm alarm = new Alarm();
        alarm.setHour(at.get(Calendar.HOUR_OF_DAY));
        alarm.setMinutes(at.get(Calendar.MINUTE));
        alarm.setEnabled(true);
        alarm.setLabel(label);
        alarm.setDeleteAfterUse(true);
        return alarm;
    }

    /** Saves the alarm as the editor does: the alarm store adds it and schedules its next instance. */
    private AlarmInstance save(Alarm alarm) throws InterruptedException {
        new AlarmUpdateHandler(app, null).addAlarm(alarm, true);
        return scheduled();
    }

    /** The instance of the alarm just saved, once the store has scheduled it. */
    private AlarmInstance scheduled() throws InterruptedException {
        // The store writes on its own thread; scheduling the instance is its last step.
        for (int i = 0; i < 250 && !stateChangeScheduled(); i++) {
            Thread.sleep(20);
        }
        idle();
        return AlarmInstance.getInstances(app.getContentResolver(), null).get(0);
    }

    private boolean stateChangeScheduled() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (AlarmStateHelper.CHANGE_STATE_ACTION.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return true;
            }
        }
        return false;
    }

    /** Moves the system clock on; alarms due by then go off. */
    private static void advanceTo(long time) {
        SystemClock.setCurrentTimeMillis(time);
        idle();
    }

    /** Moves the clock to time, where AlarmService is started: runs it and opens the screen it starts. */
    private AlarmActivity advanceToRinging(long time) {
        advanceTo(time);
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("nothing rings at " + new Date(time), start);
        service = Robolectric.buildService(AlarmService.class, start).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlarmService.class),
                service.get().onBind(start));
        idle();
        Intent ringing = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), ringing.getComponent().getClassName());
        AlarmActivity screen = Robolectric.buildActivity(AlarmActivity.class, ringing).setup().get();
        idle();
        return screen;
    }

    /** Hands the service the start/stop requests the app made. */
    private void deliverServiceIntents() {
        idle();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            service.withIntent(intent).startCommand(0, 2);
            idle();
        }
    }

    /** The ringtone player last made (the main screen may make players of its own). */
    private MediaPlayer ringtone() {
        return players.get(players.size() - 1);
    }

    private int state(AlarmInstance instance) {
        AlarmInstance stored = AlarmStateHelper.getInstance(app.getContentResolver(), instance.mId);
        return stored == null ? -1 : stored.alarmState;
    }

    private String notificationText(AlarmInstance instance) {
        Notification notification = shadowOf(notificationManager).getNotification((int) instance.mId);
        return notification.extras.getString(Notification.EXTRA_TITLE) + " / "
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    private String formatTime(long time) {
        return DateFormat.getTimeFormat(app).format(new Date(time));
    }

    /** Runs the worker threads' and the main thread's queued work until all are idle. */
    private static void idle() {
        for (int i = 0; i < 3; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }
}
