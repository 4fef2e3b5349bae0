/*
 * Exercises the stopwatch tab end to end under Robolectric, starting either through the splash and
 * language screens or with the SHOW_STOPWATCH action intent. Every interaction goes through click,
 * press or idle, and each of these runs the main looper afterwards. click returns the
 * elapsed-realtime reading taken just before the click, so expected times are differences between
 * those readings. Expected texts are built by shown, row and lapShown and compared with the views.
 * Volume-key actions are chosen in the settings screen through pick and then take effect in
 * MainActivity's key handling.
 */
package com.lorvirio.clock.time.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.activity.LanguageActivity;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;
import com.lorvirio.clock.time.alarmclock.activity.StopwatchSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.alarm.UiDataModel;
import app.alarm.editor.StopwatchFragment;
import app.alarm.list.LapAdapter;
import app.clock.OptionPickerDialog;
import app.databinding.StopwatchSettingsBinding;
import app.databinding.StopwatchBinding;

/**
 * The stopwatch tab, the volume keys on it and the stopwatch settings, from the app's own start.
 * Robolectric's frames move the clock on by themselves (the lap transition takes some), so times
 * are checked against the clock read at each click.
 */
@RunWith(RobolectricTestRunner.class)
public class StopwatchTest {

    @Test
    public void newUserTimesTwoLapsPausesResetsAndSetsAVolumeKey() {
        MainActivity main = startAsNewUser();
        StopwatchBinding b = openStopwatchTab(main).getBinding();
        assertEquals("00:00:00.00", text(b.timeText));
        assertEquals(View.GONE, b.lapsContainer.getVisibility());

        // start is the clock at the first click; the lap and pause values below are offsets from
        // it.
        long start = click(b.startPauseButton);
        assertEquals("Pause", text(b.startPauseButton));
        assertEquals("Lap", text(b.lapResetButton));
        // After 1250 ms the display has moved on. assertTicking accepts a display that lags the
        // clock by up to 30 ms.
        idle(1250);
        assertTicking(b.timeText, SystemClock.elapsedRealtime() - start);
        long lap1 = click(b.lapResetButton) - start;
        idle(2000);
        long lap2 = click(b.lapResetButton) - start;
        idle(500);
        // paused is the offset at the pause. The two seconds idled next must leave the display
        // frozen at shown(paused).
        long paused = click(b.startPauseButton) - start;
        idle(2000);
        assertEquals(shown(paused), text(b.timeText));
        assertEquals("Resume", text(b.startPauseButton));
        assertEquals("Reset", text(b.lapResetButton));
        assertEquals(View.VISIBLE, b.lapsContainer.getVisibility());
        // Rows run newest first, and the lap still open at the pause is listed as lap 3. With lap1
        // = 1250, lap2 = 3250 and paused = 3750, the rows read "Lap 3 0.00.50 0.03.75", "Lap 2
        // 0.02.00 0.03.25" and "Lap 1 0.01.25 0.01.25".
        assertEquals(List.of(row(3, paused - lap2, paused), row(2, lap2 - lap1, lap2), row(1, lap1, lap1)),
                rows(b.lapsListRv));

        click(b.lapResetButton);
        assertEquals("00:00:00.00", text(b.timeText));
        assertEquals("Start", text(b.startPauseButton));
        assertEquals(View.GONE, b.lapsContainer.getVisibility());
        assertEquals(0, b.lapsListRv.getAdapter().getItemCount());

        // Settings icon -> stopwatch settings: volume up short press = start / pause.
        StopwatchSettingsActivity settings = openSettings(main);
        assertEquals("Off", text(settings.getBinding().firstOptionValue));
        pick(settings.getBinding().firstOptionLayout, "Start / Pause");
        assertEquals("Start / Pause", text(settings.getBinding().firstOptionValue));
        settings.finish();

        // held 0 sends a single short press. The first press starts the reset stopwatch, which
        // changes the label to Pause; the second press pauses it.
        press(main, KeyEvent.KEYCODE_VOLUME_UP, 0);
        assertEquals("Pause", text(b.startPauseButton));
        press(main, KeyEvent.KEYCODE_VOLUME_UP, 0);
        assertEquals("Resume", text(b.startPauseButton));
    }

    @Test
    public void volumeKeysDoTheActionsChosenForShortAndLongPresses() {
        MainActivity main = startOnStopwatch();
        StopwatchBinding b = ((StopwatchFragment) main.getCurrentFragment()).getBinding();
        // Nothing chosen: the keys are left to the system (volume change).
        assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        StopwatchSettingsActivity settings = openSettings(main);
        StopwatchSettingsBinding d = settings.getBinding();
        pick(d.firstOptionLayout, "Start / Pause");
        pick(d.secondOptionLayout, "Lap");
        pick(d.thirdOptionLayout, "Reset");
        settings.finish();

        press(main, KeyEvent.KEYCODE_VOLUME_UP, 0);
        assertEquals("Pause", text(b.startPauseButton));
        idle(1000);
        // held 2 makes a long press, which records a lap through the second row's choice. The
        // label stays Pause, so the long press does not also run the short-press action.
        press(main, KeyEvent.KEYCODE_VOLUME_UP, 2);
        // Two rows: the lap just recorded and the lap that is still running.
        assertEquals(2, b.lapsListRv.getAdapter().getItemCount());
        assertEquals("Pause", text(b.startPauseButton));
        // Volume down long press is "Off": consumed (its short press has an action) but does nothing.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        press(main, KeyEvent.KEYCODE_VOLUME_DOWN, 2);
        assertEquals("Pause", text(b.startPauseButton));
        // A short press on volume down runs the third row's Reset while the stopwatch is running,
        // which returns it to zero and Start.
        press(main, KeyEvent.KEYCODE_VOLUME_DOWN, 0);
        assertEquals("Start", text(b.startPauseButton));
        assertEquals("00:00:00.00", text(b.timeText));
        // A lap needs a running stopwatch, a reset a started one.
        press(main, KeyEvent.KEYCODE_VOLUME_UP, 2);
        // Both presses act on a reset stopwatch, so neither the lap nor the reset adds a row.
        press(main, KeyEvent.KEYCODE_VOLUME_DOWN, 0);
        assertEquals(0, b.lapsListRv.getAdapter().getItemCount());
        assertEquals("Start", text(b.startPauseButton));
    }

    @Test
    public void settingsRowsShowAndKeepTheirOwnChoice() {
        MainActivity main = startOnStopwatch();
        StopwatchSettingsActivity settings = openSettings(main);
        StopwatchSettingsBinding d = settings.getBinding();
        pick(d.secondOptionLayout, "Reset");
        pick(d.fourthOptionLayout, "Lap");
        // The dialog opens on the row's current choice.
        click(d.fourthOptionLayout);
        OptionPickerDialog dialog = (OptionPickerDialog) ShadowDialog.getLatestDialog();
        // The fourth row was set to Lap, and the test expects its dialog to preselect value 3.
        assertEquals(3, dialog.adapter.selectedValue);
        dialog.dismiss();
        // The back button finishes the screen. The values below come from a freshly built settings
        // activity, so they are stored state rather than the old views; rows never touched stay
        // Off.
        click(d.backButton);
        assertTrue(settings.isFinishing());

        StopwatchSettingsBinding again = openSettings(main).getBinding();
        assertEquals("Off", text(again.firstOptionValue));
        assertEquals("Reset", text(again.secondOptionValue));
        assertEquals("Off", text(again.thirdOptionValue));
        assertEquals("Lap", text(again.fourthOptionValue));
    }

    @Test
    public void stopwatchAndLapsSurviveLeavingTheTabAndTheScreen() {
        MainActivity main = startOnStopwatch();
        StopwatchBinding b = ((StopwatchFragment) main.getCurrentFragment()).getBinding();
        long start = click(b.startPauseButton);
        idle(1000);
        long lap1 = click(b.lapResetButton) - start;
        // Switches to the clock tab and idles for two seconds, so the stopwatch must keep time
        // while its tab is hidden.
        click(main.getMainBinding().bottomNavigation.findViewById(R.id.nav_clock));
        idle(2000);
        b = openStopwatchTab(main).getBinding();
        assertTicking(b.timeText, SystemClock.elapsedRealtime() - start);
        // The running lap sits at index 0 and lap 1 below it, because rows run newest first.
        assertEquals(2, rows(b.lapsListRv).size());
        assertEquals(row(1, lap1, lap1), rows(b.lapsListRv).get(1));

        // Finishing the screen and opening a new one shows that the time and laps are kept outside
        // the activity instance.
        main.finish();
        idle(500);
        MainActivity reopened = startOnStopwatch();
        b = ((StopwatchFragment) reopened.getCurrentFragment()).getBinding();
        assertTicking(b.timeText, SystemClock.elapsedRealtime() - start);
        assertEquals(row(1, lap1, lap1), rows(b.lapsListRv).get(1));
    }

    @Test
    public void buttonsShowTheStopwatchStateWhenTheScreenIsShownAgain() {
        MainActivity main = startOnStopwatch();
        click(binding(main).startPauseButton);
        // reopen's result is assigned back to main, so the next reopen finishes the screen that is
        // currently shown.
        StopwatchBinding b = binding(main = reopen(main));
        assertEquals("Pause / Lap", text(b.startPauseButton) + " / " + text(b.lapResetButton));
        click(b.startPauseButton);
        // Reads the stopwatch's own state through the static accessor, independent of the button
        // labels.
        assertTrue(StopwatchFragment.getStopwatch().isPaused());
        b = binding(main = reopen(main));
        assertEquals("Resume / Reset", text(b.startPauseButton) + " / " + text(b.lapResetButton));
        click(b.startPauseButton);
        assertTrue(StopwatchFragment.getStopwatch().isRunning());
        click(b.startPauseButton);
        click(b.lapResetButton);
        b = binding(main = reopen(main));
        assertEquals("Start / Reset", text(b.startPauseButton) + " / " + text(b.lapResetButton));
    }

    @Test
    public void resetClearsTheLapsAfterTheScreenWasCoveredAndNoListenerOutlivesTheScreen() {
        // The controller is built directly instead of through startOnStopwatch, so the test can
        // drive pause, resume, stop and destroy itself.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .setAction("com.lorvirio.clock.time.alarmclock.action.SHOW_STOPWATCH")).setup();
        // idle(0) runs only the work that is already due and does not advance the clock.
        idle(0);
        // A window over the screen pauses it without stopping it, twice.
        screen.pause().resume().pause().resume();
        StopwatchFragment fragment = (StopwatchFragment) screen.get().getCurrentFragment();
        StopwatchBinding b = fragment.getBinding();
        click(b.startPauseButton);
        idle(1000);
        click(b.lapResetButton);
        assertEquals(View.VISIBLE, b.lapsContainer.getVisibility());
        click(b.startPauseButton);
        click(b.lapResetButton);
        assertEquals(View.GONE, b.lapsContainer.getVisibility());

        screen.pause().stop().destroy();
        // After destroy, the fragment's tab listener must no longer be registered in the shared
        // UiDataModel listener list.
        assertFalse(UiDataModel.getInstance().mTabModel.tabListeners.contains(fragment.getTabListener()));
    }

    @Test
    public void tenthLapRebindsAllRowsWithTwoDigitNumbers() {
        MainActivity main = startOnStopwatch();
        StopwatchBinding b = ((StopwatchFragment) main.getCurrentFragment()).getBinding();
        long start = click(b.startPauseButton);
        // Size 11 lets the indexes 1 to 10 match the lap numbers; index 0 is never used.
        long[] laps = new long[11];
        for (int lap = 1; lap <= 10; lap++) {
            idle(1000);
            laps[lap] = click(b.lapResetButton) - start;
        }
        long paused = click(b.startPauseButton) - start;
        idle(600);
        List<String> rows = rows(b.lapsListRv);
        // With ten laps recorded, the open lap is number 11. Every row then uses two-digit
        // numbers, so lap 9 shows as "Lap 09".
        assertEquals(row("Lap 11", paused - laps[10], paused), rows.get(0));
        assertEquals(row("Lap 10", laps[10] - laps[9], laps[10]), rows.get(1));
        assertEquals(row("Lap 09", laps[9] - laps[8], laps[9]), rows.get(2));
    }

    @Test
    public void lapTimesArePaddedToTheWidthOfTheLongestTime() {
        assertEquals("1.02.05.43", LapAdapter.formatTime(3_725_430L, 3_725_430L));
        assertEquals("0.01.05.00", LapAdapter.formatTime(3_725_430L, 65_000L));
        // An 11-minute longest time gives two-digit minutes, so 65,000 ms shows as "01.05.00". A
        // negative time on the last line shows as zeros.
        assertEquals("01.05.00", LapAdapter.formatTime(11 * 60_000L, 65_000L));
        assertEquals("1.05.00", LapAdapter.formatTime(65_000L, 65_000L));
        assertEquals("0.00.00", LapAdapter.formatTime(0L, -5L));
    }

    // ---- helpers: the app's own start, clicks, keys, time ----

    private static MainActivity startAsNewUser() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent language = shadowOf(splash).getNextStartedActivity();
        LanguageActivity lang = Robolectric.buildActivity(LanguageActivity.class, language).setup().get();
        lang.binding.labelText.performClick();
        // Runs the language click's posted work so that the main-screen intent exists before it is
        // read.
        idle(0);
        Intent next = shadowOf(lang).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(0);
        return main;
    }

    /** The stopwatch tab, as its notification or shortcut opens it. */
    private static MainActivity startOnStopwatch() {
        // The SHOW_STOPWATCH action makes MainActivity open on the stopwatch tab, which the
        // assertion below checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction("com.lorvirio.clock.time.alarmclock.action.SHOW_STOPWATCH");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(0);
        assertTrue(main.getCurrentFragment() instanceof StopwatchFragment);
        return main;
    }

    /** Finishes the main screen, as leaving the app does, and opens a new one on the stopwatch. */
    private static MainActivity reopen(MainActivity main) {
        main.finish();
        // Advances the clock 500 ms before the new screen is opened.
        idle(500);
        return startOnStopwatch();
    }

    private static StopwatchBinding binding(MainActivity main) {
        return ((StopwatchFragment) main.getCurrentFragment()).getBinding();
    }

    private static StopwatchFragment openStopwatchTab(MainActivity main) {
        click(main.getMainBinding().bottomNavigation.findViewById(R.id.nav_stopwatch));
        return (StopwatchFragment) main.getCurrentFragment();
    }

    private static StopwatchSettingsActivity openSettings(MainActivity main) {
        // The main screen's action button starts the stopwatch settings while the stopwatch tab is
        // shown; the started class is checked.
        click(main.getMainBinding().actionButton);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StopwatchSettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StopwatchSettingsActivity.class, intent).setup().get();
    }

    /** Opens a settings row's choice dialog, marks the option with this label and confirms. */
    private static void pick(View setting, String label) {
        click(setting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        View row = find(content, label);
        // Climbs from the label's TextView to its row, the direct child of the RecyclerView, which
        // is the view that takes the click. If the label is not in the dialog, find returns null
        // and this line throws.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        // The OK button is found through the platform's own string resource, so the match follows
        // the active locale.
        click(find(content, content.getResources().getString(android.R.string.ok)));
        assertFalse(dialog.isShowing());
    }

    /** A short press (held = 0) or a long one (repeats up to held) of a key, sent to the activity. */
    private static void press(Activity activity, int keyCode, int held) {
        // Every event shares down time t, so together they form one key gesture. held 2 sends
        // downs with repeat counts 0, 1 and 2, then one up.
        long t = SystemClock.uptimeMillis();
        for (int repeat = 0; repeat <= held; repeat++) {
            activity.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, keyCode, repeat));
        }
        activity.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, keyCode, 0));
        idle(0);
    }

    /** Clicks and lets the app run; returns the clock at the click. */
    private static long click(View view) {
        assertNotNull(view);
        // The clock is read before the click, so work that the click posts and that moves time on
        // does not count toward the returned value.
        long at = SystemClock.elapsedRealtime();
        view.performClick();
        idle(0);
        return at;
    }

    private static void idle(long millis) {
        // idleFor advances Robolectric's main-looper clock by millis and runs each task that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The time display as it shows this many milliseconds. */
    private static String shown(long ms) {
        // shown(3_725_430) gives "01:02:05.43". Hundredths are truncated, not rounded.
        return String.format("%02d:%02d:%02d.%02d", ms / 3_600_000, ms / 60_000 % 60, ms / 1000 % 60, ms % 1000 / 10);
    }

    /** The display ticks every 25 ms, so it shows the time of at most one tick ago. */
    private static void assertTicking(TextView time, long now) {
        String text = text(time);
        // Tries every millisecond from now back to 30 ms earlier. The final assertEquals runs only
        // when nothing matched, to give a readable failure.
        for (long ms = now; ms >= now - 30; ms--) {
            if (shown(ms).equals(text)) {
                return;
            }
        }
        assertEquals(shown(now), text);
    }

    private static String row(int number, long lapTime, long total) {
        return row("Lap " + number, lapTime, total);
    }

    /** A lap row as it shows under ten minutes: minutes.seconds.hundredths. */
    private static String row(String label, long lapTime, long total) {
        return label + " " + lapShown(lapTime) + " " + lapShown(total);
    }

    private static String lapShown(long ms) {
        // lapShown(65_000) gives "1.05.00", with minutes not padded.
        return String.format("%d.%02d.%02d", ms / 60_000, ms / 1000 % 60, ms % 1000 / 10);
    }

    /** Each lap row's texts, top first. */
    private static List<String> rows(RecyclerView list) {
        // Measuring and laying out at 1080×1920 makes the RecyclerView bind the rows that fit, so
        // child views exist to be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Each row's first three children are taken as the label, the lap time and the total.
            rows.add(text((TextView) row.getChildAt(0)) + " " + text((TextView) row.getChildAt(1))
                    + " " + text((TextView) row.getChildAt(2)));
        }
        return rows;
    }

    /**
     * Searches depth-first and returns the first match, or null if there is none. Unlike
     * StartTest's texts, it also searches hidden views.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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
}
