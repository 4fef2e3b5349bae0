package com.lorvirio.clock.time.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.activity.LanguageActivity;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;
import com.lorvirio.clock.time.alarmclock.activity.TimerSettingsActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.PreferenceModelClass;
import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import com.lorvirio.clock.time.alarmclock.services.TimerService;

import app.alarm.DataModel;
import app.alarm.editor.TimerFragment;
import app.clock.TimerDurationDialog;
import app.clock.AlarmUtils;
import app.clock.OptionPickerDialog;
import app.clock.PreferencesManager;
import app.databinding.TimerBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Issue 7: the timer tab, a timer running out (TimerService) and the timer settings, as the app runs them. */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {

    private Application app;
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setAutoSchedule(true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The scenario: a new user adds two timers, uses each row action, lets one run out and stops it. */
    @Test
    public void newUserAddsTwoTimersUsesEachRowActionAndStopsOneThatRanOut() {
        MainActivity main = startApp();
        TimerFragment tab = timerTab(main);
        TimerBinding views = tab.getBinding();
        assertTrue(views.timerSetupLayout.isShown());

        views.secondPreset.performClick();
        assertEquals(10, views.scrollPicker.getMinutes());
        views.startButton.performClick();
        idle();
        assertFalse(views.timerSetupLayout.isShown());
        main.getMainBinding().fab.performClick();
        idle();
        TimerDurationDialog dialog = (TimerDurationDialog) ShadowDialog.getLatestDialog();
        dialog.binding.firstRow.performClick();
        dialog.binding.okButton.performClick();
        idle();
        assertFalse(dialog.isShowing());
        List<Timer> timers = model().getTimers();
        assertEquals(2, timers.size());
        Timer ten = timers.get(0);
        Timer five = timers.get(1);
        assertEquals(600000L, ten.getLength());
        assertEquals(300000L, five.getLength());
        assertTrue(ten.isRunning() && five.isRunning());

        // It counts down on screen, its animation running.
        advance(Duration.ofSeconds(3));
        assertEquals("0:09:57", text(row(tab, ten), R.id.remaining_time));
        assertEquals(View.LAYER_TYPE_HARDWARE, row(tab, ten).findViewById(R.id.dummy_lottie).getLayerType());

        row(tab, ten).findViewById(R.id.stop_timer_layout).performClick();
        advance(Duration.ofSeconds(2));
        assertTrue(model().getTimer(ten.getId()).isPaused());
        assertEquals("0:09:57", text(row(tab, ten), R.id.remaining_time));
        assertEquals(View.LAYER_TYPE_NONE, row(tab, ten).findViewById(R.id.dummy_lottie).getLayerType());

        row(tab, ten).findViewById(R.id.restart_layout).performClick();
        advance(Duration.ofSeconds(1));
        assertTrue(model().getTimer(ten.getId()).isReset());
        assertEquals("0:10:00", text(row(tab, ten), R.id.remaining_time));
        assertEquals(View.VISIBLE, row(tab, ten).findViewById(R.id.stopped_timer_layout).getVisibility());

        row(tab, ten).findViewById(R.id.restart_button).performClick();
        advance(Duration.ofSeconds(1));
        assertTrue(model().getTimer(ten.getId()).isRunning());

        row(tab, ten).findViewById(R.id.label).performClick();
        idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.label_input)).setText("Tea");
        rename.findViewById(R.id.save_button).performClick();
        idle();
        assertEquals("Tea", text(row(tab, ten), R.id.label));

        menu(tab, ten, R.id.edit);
        TimerDurationDialog edit = (TimerDurationDialog) ShadowDialog.getLatestDialog();
        assertEquals(10, edit.binding.scrollPicker.getMinutes());
        edit.binding.thirdRow.performClick();
        edit.binding.okButton.performClick();
        idle();
        assertEquals(900000L, model().getTimer(ten.getId()).getLength());
        assertEquals("0:15:00", text(row(tab, ten), R.id.total_time));

        menu(tab, ten, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        idle();
        assertEquals(1, model().getTimers().size());
        assertNull(model().getTimer(ten.getId()));

        // The other runs out: its alarm starts the timer service, which rings with a stop action.
        advance(Duration.ofMinutes(5));
        ServiceController<TimerService> service = ringing();
        assertTrue(model().getTimer(five.getId()).isExpired());
        assertTrue(text(row(tab, five), R.id.remaining_time).startsWith("\u2212"));
        MediaPlayer player = playing();
        assertTrue(player.isPlaying());
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        Notification.Action stop = shadowOf(service.get()).getLastForegroundNotification().actions[0];

        service.withIntent(shadowOf(stop.actionIntent).getSavedIntent()).startCommand(0, 2);
        assertTrue(model().getTimer(five.getId()).isReset());
        stopped(service);
        assertFalse(player.isPlaying());
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    }

    /** Timer settings: opened from the tab, each row shows its value and saves the choice; back closes. */
    @Test
    public void timerSettingsShowAndSaveEachChoiceAndBackCloses() {
        TimerSettingsActivity settings = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(app.getString(R.string.min_30), text(settings, R.id.auto_silence_text));
        assertEquals(app.getString(R.string.off), text(settings, R.id.timer_increase_text));
        assertEquals(app.getString(R.string.manually), text(settings, R.id.sort_text));

        changeSettings(settings, 5, 10);
        assertEquals(app.getString(R.string.min_5), text(settings, R.id.auto_silence_text));
        assertEquals(app.getString(R.string.min_10), text(settings, R.id.timer_increase_text));
        assertEquals(app.getString(R.string.timer_category), text(settings, R.id.sort_text));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        PreferencesManager saved = new PreferencesManager(app);
        assertEquals("5", model().prefs.getString(AlarmUtils.KEY_TIMER_AUTO_SILENCE, null));
        assertEquals("10", saved.getPreferences().getString("timerCrescendoDuration", null));
        assertFalse(saved.isTimerVibrateEnabled());
        assertTrue(saved.isFlipActionForTimerEnabled());
        assertTrue(saved.isShakeActionForTimerEnabled());
        assertEquals(AlarmUtils.SORT_OPTION_3, saved.getTimerSortingPreference());

        TimerSettingsActivity again = Robolectric.buildActivity(TimerSettingsActivity.class).setup().get();
        assertEquals(app.getString(R.string.min_5), text(again, R.id.auto_silence_text));
        assertEquals(app.getString(R.string.min_10), text(again, R.id.timer_increase_text));
        assertEquals(app.getString(R.string.timer_category), text(again, R.id.sort_text));
        assertEquals(R.drawable.ic_switch_off, shadowOf(((android.widget.ImageView) again.findViewById(R.id.timer_vibrate_switch)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_switch_on, shadowOf(((android.widget.ImageView) again.findViewById(R.id.shake_action_switch)).getDrawable()).getCreatedFromResId());
        again.findViewById(R.id.back).performClick();
        idle();
        assertTrue(again.isFinishing());
    }

    /** The changed settings rule the ringing: crescendo, no vibration, flip off, shake stops; then auto-silence. */
    @Test
    public void ringingFollowsTheChangedSettings() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(accelerometer);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TimerSettingsActivity settings = openSettings(main);
        changeSettings(settings, 5, 10);
        settings.findViewById(R.id.flip_action_layout).performClick();

        TimerFragment tab = timerTab(main);
        tab.getBinding().firstPreset.performClick();
        tab.getBinding().startButton.performClick();
        advance(Duration.ofSeconds(301));
        ServiceController<TimerService> service = ringing();
        MediaPlayer player = playing();
        assertTrue(player.isPlaying());
        assertTrue(shadowOf(player).getLeftVolume() < 0.1f);
        advance(Duration.ofMinutes(4));
        assertEquals(0.4f, shadowOf(player).getLeftVolume(), 0.05f);
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0f, 0f, -9.8f}).build());
        assertTrue(model().getTimers().get(0).isExpired());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{30f, 0f, 9.8f}).build());
        assertTrue(model().getTimers().get(0).isReset());
        stopped(service);
        assertFalse(shadowOf(sensors).hasListener(service.get()));

        // Started again, it runs out and the 5-minute auto-silence ends the ringing, not earlier.
        row(tab, model().getTimers().get(0)).findViewById(R.id.restart_button).performClick();
        advance(Duration.ofSeconds(301));
        service = ringing();
        advance(Duration.ofMinutes(4));
        assertTrue(model().getTimers().get(0).isExpired());
        advance(Duration.ofMinutes(1));
        assertTrue(model().getTimers().get(0).isReset());
        stopped(service);
    }

    /** The sort order chosen in the settings orders the timer list once the tab shows again. */
    @Test
    public void listFollowsEachSortOrder() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TimerFragment tab = timerTab(controller.get());
        add(180000, "b");
        add(60000, "c");
        add(120000, "a");
        model().pauseTimer(model().getTimers().get(1));
        String[] expected = {"bca", "cab", "bac", "abc"};
        for (int option = 0; option < 4; option++) {
            TimerSettingsActivity settings = openSettings(controller.get());
            controller.pause().stop();
            settings.findViewById(R.id.sort_layout).performClick();
            choose(option);
            controller.restart().start().resume();
            idle();
            assertEquals("sort option " + option, expected[option], labels(tab));
        }
    }

    private MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        language.binding.labelText.performClick();
        idle();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(language).getNextStartedActivity()).setup().get();
    }

    private static TimerFragment timerTab(MainActivity main) {
        idle();
        main.findViewById(R.id.nav_timer).performClick();
        idle();
        return (TimerFragment) main.getCurrentFragment();
    }

    private static TimerSettingsActivity openSettings(MainActivity main) {
        timerTab(main);
        main.getMainBinding().actionButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(TimerSettingsActivity.class, intent).setup().get();
    }

    /** Auto-silence and crescendo minutes as given, vibrate off, shake on, sort by name. */
    private static void changeSettings(TimerSettingsActivity settings, int silenceMinutes, int crescendoMinutes) {
        settings.findViewById(R.id.auto_silence_layout).performClick();
        choose(silenceMinutes);
        settings.findViewById(R.id.timer_increase_layout).performClick();
        choose(crescendoMinutes);
        settings.findViewById(R.id.timer_vibrate_layout).performClick();
        settings.findViewById(R.id.flip_action_layout).performClick();
        settings.findViewById(R.id.shake_action_layout).performClick();
        settings.findViewById(R.id.sort_layout).performClick();
        choose(3);
    }

    /** In the option dialog just opened: taps the row of the value, then OK. */
    private static void choose(int value) {
        idle();
        OptionPickerDialog dialog = (OptionPickerDialog) ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView list = layout((RecyclerView) content.getChildAt(1));
        for (int i = 0; i < dialog.adapter.getItemCount(); i++) {
            if (((PreferenceModelClass) dialog.adapter.items.get(i)).getPrefValue() == value) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        content.getChildAt(2).performClick();
        idle();
    }

    /** The service the timer's alarm started, created and started as Android would. */
    private ServiceController<TimerService> ringing() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(TimerService.ACTION_TIMER_EXPIRED, intent.getAction());
        ServiceController<TimerService> service = Robolectric.buildService(TimerService.class, intent).create().startCommand(0, 1);
        idle();
        return service;
    }

    /** The player that rings (the settings screen's title lookup makes players too). */
    private MediaPlayer playing() {
        for (MediaPlayer player : players) {
            if (player.isPlaying()) {
                return player;
            }
        }
        throw new AssertionError("nothing plays");
    }

    /** The service stopped itself and Android destroys it. */
    private static void stopped(ServiceController<TimerService> service) {
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        idle();
    }

    private static void menu(TimerFragment tab, Timer timer, int item) {
        row(tab, timer).findViewById(R.id.more_option).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        idle();
    }

    private static void add(long length, String label) {
        DataModel.getInstance().addTimer(null, new Timer(0, Timer.State.RESET, length, Long.MIN_VALUE, length, label).start());
    }

    private static String labels(TimerFragment tab) {
        RecyclerView list = layout(tab.getBinding().recyclerView);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            labels.append(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.label));
        }
        return labels.toString();
    }

    private static View row(TimerFragment tab, Timer timer) {
        RecyclerView list = layout(tab.getBinding().recyclerView);
        return list.findViewHolderForAdapterPosition(tab.getTimerAdapter().getTimers().indexOf(timer)).itemView;
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static app.alarm.TimerModel model() {
        return DataModel.getInstance().timerModel;
    }

    /** Moves the clock on; due alarms fire and the main and player threads run their work. */
    private static void advance(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        idle();
    }

    private static void idle() {
        for (int i = 0; i < 3; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }
}
