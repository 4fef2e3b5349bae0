/*
 * Robolectric tests that drive the alarm app through its real screens and through the alarm store
 * behind its content resolver. Some tests walk the start of the app (splash, language screen, main
 * screen), tap the FAB, fill the editor form and save. Others insert alarms straight into the
 * store and open the main screen on them. Saves and list updates land later on worker threads or
 * the main looper, so assertions go through waitFor, which idles the looper and sleeps in rounds
 * until the condition holds. Crashes on any thread are collected before each test and must be
 * absent after it.
 */
package com.lorvirio.clock.time.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.widget.CompoundButton;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.activity.AddAlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.LanguageActivity;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.activity.RingtonePickActivity;
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;
import com.lorvirio.clock.time.alarmclock.fragments.AddAlarmFragment;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;
import com.lorvirio.clock.time.alarmclock.modelClass.Weekdays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.alarm.DataModel;
import app.alarm.editor.AlarmsFragment;
import app.alarm.list.AlarmViewHolder;
import app.clock.AlarmUtils;
import app.model.AlarmInstance;

/** The alarms tab and the add/edit alarm screen, driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {

    /** An exception on a worker thread would end the app on a device: it fails the test here. */
    private final List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Runs before each test: any uncaught exception on a thread without its own handler goes into
     * crashes instead of being lost, and noCrashes reports it.
     */
    @Before
    public void recordCrashes() throws ReflectiveOperationException {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // The Material library keeps its snackbar queue in a static, which a new process starts
        // without: a snackbar of the previous test would hold back this test's ones.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        // The field is private and static, so access checks must be lifted first; a null target is
        // accepted because the field is static.
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /**
     * Runs after every test, passed or failed; the handler is removed only after
     * BackgroundWork.finish, so anything that call lets run can still land in crashes before the
     * check.
     */
    @After
    public void noCrashes() throws Exception {
        BackgroundWork.finish();
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Comparing with an empty list makes a failure print each recorded throwable, not just a
        // count.
        assertEquals(List.of(), crashes);
    }

    /**
     * One user path from first launch: two alarms added, one edited, one switched off, one deleted
     * and restored by undo.
     */
    @Test
    public void newUserAddsEditsSwitchesOffDeletesAndUndoes() {
        MainActivity main = startApp();
        AlarmsFragment tab = (AlarmsFragment) main.getCurrentFragment();
        // With no alarms the tab shows panelLayout and hides pickerList; the two swap once rows
        // exist.
        waitFor(() -> tab.getBinding().panelLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.getBinding().pickerList.getVisibility());

        addAlarm(main, 7, 15, "Work", Calendar.MONDAY, Calendar.WEDNESDAY);
        addAlarm(main, 21, 40, "Gym", Calendar.SATURDAY);
        // Each save reaches the list asynchronously, so the row count is polled.
        waitFor(() -> rows(tab) == 2);
        waitFor(() -> tab.getBinding().panelLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tab.getBinding().pickerList.getVisibility());
        // Rows follow time of day: 7:15 sorts before 21:40, shown as 9:40 PM.
        assertRow(tab, 0, "7:15 AM", "Work", true);
        assertRow(tab, 1, "9:40 PM", "Gym", true);
        // The regex lets the day names be abbreviated in any form while checking Monday comes
        // before Wednesday.
        assertTrue(row(tab, 0).binding.daysText.getText().toString().matches("Mon.*, Wed.*"));
        assertTrue(row(tab, 1).binding.daysText.getText().toString().startsWith("Sat"));
        // Two enabled alarms give two instances in the store.
        waitFor(() -> AlarmInstance.getInstances(resolver(), null).size() == 2);

        // Edit the gym alarm: tap its row, move it to 6:05, rename it.
        row(tab, 1).binding.cardView.performClick();
        // Robolectric records the started intent instead of launching it, so the editor is built
        // from that intent.
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(AddAlarmActivity.class.getName(), edit.getComponent().getClassName());
        AddAlarmActivity editor = Robolectric.buildActivity(AddAlarmActivity.class, edit).setup().get();
        AddAlarmFragment form = form(editor);
        assertEquals("Gym", form.getBinding().labelText.getText().toString());
        // The editor restores the stored repeat days onto its day buttons.
        assertTrue(dayButton(form, Calendar.SATURDAY).isChecked());
        assertFalse(dayButton(form, Calendar.MONDAY).isChecked());
        form.getBinding().timePicker.setHour(6);
        form.getBinding().timePicker.setMinute(5);
        setLabel(form, "Swim");
        save(editor);
        // At 6:05 the edited alarm now sorts ahead of Work at 7:15, so the wait checks both the
        // count and that it moved to row 0.
        waitFor(() -> rows(tab) == 2 && row(tab, 0).binding.labelText.getText().toString().equals("Swim"));
        assertRow(tab, 0, "6:05 AM", "Swim", true);
        // Editing updates the alarm in place: still two, not three.
        assertEquals(2, Alarm.getAlarms(resolver(), null).size());

        // Switch the work alarm off.
        row(tab, 1).binding.toggleView.performClick();
        // After the reorder Work is row 1; the switch-off reaches the store asynchronously.
        waitFor(() -> !Alarm.getAlarmByLabel(resolver(), "Work").getEnabled());
        // A switched-off row dims its label; assertRow then checks the exact alpha.
        waitFor(() -> row(tab, 1).binding.labelText.getAlpha() < 1f);
        assertRow(tab, 1, "7:15 AM", "Work", false);
        // Only the still-enabled Swim alarm keeps an instance, so the count falls from two to one.
        waitFor(() -> AlarmInstance.getInstances(resolver(), null).size() == 1);

        // Delete the swim alarm, then undo.
        row(tab, 0).binding.deleteButton.performClick();
        // The delete button opens a dialog; the alarm goes only after its confirm button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> rows(tab) == 1);
        assertNull(Alarm.getAlarmByLabel(resolver(), "Swim"));
        // The snackbar text is found by walking the decor view, and its undo action is clicked.
        waitFor(() -> find(main.getWindow().getDecorView(), string(R.string.delete_customize_alarm)) != null);
        View undo = find(main.getWindow().getDecorView(), string(R.string.undo));
        assertNotNull(undo);
        undo.performClick();
        // Undo brings Swim back at its old time and sort position.
        waitFor(() -> rows(tab) == 2);
        assertRow(tab, 0, "6:05 AM", "Swim", true);
    }

    /**
     * Store calls tested straight on the resolver, with no screens involved.
     */
    @Test
    public void storeKeepsAlarmsInTimeOrderAndDropsInstancesWithTheirAlarm() {
        Alarm late = alarm(22, 0, "Late", Calendar.SUNDAY);
        Alarm early = alarm(6, 30, "Early");
        Alarm.addAlarm(resolver(), late);
        Alarm.addAlarm(resolver(), early);
        // Early was added second yet comes first, so the store orders by time, not by insertion.
        List<Alarm> all = own(Alarm.getAlarms(resolver(), null), early, late);
        assertEquals(List.of(early, late), all);
        // The Sunday bit survives the write to the store and the read back.
        assertTrue(all.get(1).getDaysOfWeek().isBitOn(Calendar.SUNDAY));
        assertEquals(late, Alarm.getAlarm(resolver(), late.getId()));

        late.setLabel("Later");
        late.setEnabled(false);
        // After the update the alarm is found only by its new label.
        assertTrue(Alarm.updateAlarm(resolver(), late));
        assertEquals(late, Alarm.getAlarmByLabel(resolver(), "Later"));
        assertNull(Alarm.getAlarmByLabel(resolver(), "Late"));

        // The instance is built from the current time and tied to Early's id.
        AlarmInstance instance = early.createInstanceAfter(Calendar.getInstance());
        AlarmInstance.addInstance(resolver(), instance);
        assertEquals(instance.mId, AlarmInstance.getInstanceByAlarmId(resolver(), early.getId()).mId);
        // Deleting the alarm removes its instance as well.
        assertTrue(Alarm.deleteAlarm(resolver(), early.getId()));
        assertNull(AlarmInstance.getInstanceByAlarmId(resolver(), early.getId()));
        assertEquals(List.of(late), own(Alarm.getAlarms(resolver(), null), early, late));

        // Parcel round trip: write, rewind to position 0 so reading starts at the first byte
        // written, then rebuild through CREATOR.
        Parcel parcel = Parcel.obtain();
        late.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(late, Alarm.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void nextAlarmTimeFollowsTimeOfDayAndRepeatDays() {
        // A fixed Monday at 10:00 keeps these results independent of the real clock.
        Calendar monday10 = new GregorianCalendar(2024, Calendar.JUNE, 3, 10, 0);
        // 11:00 is still ahead, so the next time is later the same day.
        assertEquals(new GregorianCalendar(2024, Calendar.JUNE, 3, 11, 0),
                alarm(11, 0, "").getNextAlarmTime(monday10));
        // 10:00 equals now and yields the next day, so a time equal to now counts as passed.
        assertEquals(new GregorianCalendar(2024, Calendar.JUNE, 4, 10, 0),
                alarm(10, 0, "").getNextAlarmTime(monday10));
        // Monday-only at 9:00 has passed today, so it moves seven days on to the next Monday.
        assertEquals(new GregorianCalendar(2024, Calendar.JUNE, 10, 9, 0),
                alarm(9, 0, "", Calendar.MONDAY).getNextAlarmTime(monday10));
        // Friday-only at 11:00 lands four days after the Monday.
        assertEquals(new GregorianCalendar(2024, Calendar.JUNE, 7, 11, 0),
                alarm(11, 0, "", Calendar.FRIDAY).getNextAlarmTime(monday10));
        // 10:00 already passed and rings tomorrow; 10:01 is still today.
        assertTrue(Alarm.isTomorrow(alarm(10, 0, ""), monday10));
        assertFalse(Alarm.isTomorrow(alarm(10, 1, ""), monday10));

        Weekdays sundayMonday = alarm(0, 0, "", Calendar.SUNDAY, Calendar.MONDAY).getDaysOfWeek();
        Context context = RuntimeEnvironment.getApplication();
        // The order argument changes only the listing order: MON_TO_SUN puts Sunday last,
        // SUN_TO_SAT puts it first; the accessibility text uses full day names.
        assertEquals("Mon, Sun", sundayMonday.toString(context, Weekdays.Order.MON_TO_SUN));
        assertEquals("Sun, Mon", sundayMonday.toString(context, Weekdays.Order.SUN_TO_SAT));
        assertEquals("Sunday, Monday", sundayMonday.toAccessibilityString(context, Weekdays.Order.SAT_TO_FRI));
    }

    @Test
    public void repeatTextSaysTodayOrTomorrowUntilDaysAreChosen() {
        AddAlarmFragment form = form(openNewAlarm(mainScreen()));
        TextView repeat = form.getBinding().repeatText;
        // These times run against the real clock: midnight is already past at almost any moment,
        // and 23:59 still ahead.
        form.getBinding().timePicker.setHour(0);
        form.getBinding().timePicker.setMinute(0);
        assertEquals(string(R.string.no_days_tomrrow), repeat.getText().toString());
        form.getBinding().timePicker.setHour(23);
        form.getBinding().timePicker.setMinute(59);
        assertEquals(string(R.string.no_days_today), repeat.getText().toString());

        // Choosing a day replaces the today/tomorrow text with the day list.
        CompoundButton tuesday = dayButton(form, Calendar.TUESDAY);
        tuesday.performClick();
        assertTrue(tuesday.isChecked());
        assertTrue(repeat.getText().toString().startsWith("Tue"));
        // Unchecking the only chosen day brings back the no-days text.
        tuesday.performClick();
        assertEquals(string(R.string.no_days_today), repeat.getText().toString());
    }

    @Test
    public void labelDialogClearsAndCancelKeepsTheLabel() {
        AddAlarmFragment form = form(openNewAlarm(mainScreen()));
        setLabel(form, "Nap");
        form.getBinding().labelLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView input = dialog.findViewById(R.id.label_input);
        assertEquals("Nap", input.getText().toString());
        // Clear empties only the dialog's input; the form keeps its label until a save.
        dialog.findViewById(R.id.clear_button).performClick();
        assertEquals("", input.getText().toString());
        input.setText("Siesta");
        // Cancel drops the typed text, so both the shown text and the form's label field stay Nap.
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Nap", form.getBinding().labelText.getText().toString());
        assertEquals("Nap", form.label);
    }

    @Test
    public void aClearedLabelIsSavedClearedAndAnotherAlarmKeepsItsLabel() {
        MainActivity main = startApp();
        AlarmsFragment tab = (AlarmsFragment) main.getCurrentFragment();
        addAlarm(main, 6, 30, "Work");
        addAlarm(main, 8, 0, "Gym");
        waitFor(() -> rows(tab) == 2);
        // The id is read now because lookup by label fails once the label is cleared.
        long work = Alarm.getAlarmByLabel(resolver(), "Work").getId();
        // Row 0 is Work at 6:30.
        row(tab, 0).binding.cardView.performClick();
        AddAlarmActivity editor = Robolectric.buildActivity(AddAlarmActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AddAlarmFragment form = form(editor);
        form.getBinding().labelLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.clear_button).performClick();
        dialog.findViewById(R.id.save_button).performClick();
        // An empty label shows the set_label text in the editor.
        assertEquals(string(R.string.set_label), form.getBinding().labelText.getText().toString());
        save(editor);
        // Work is saved with an empty label, so lookup by its old label stops finding it.
        waitFor(() -> Alarm.getAlarmByLabel(resolver(), "Work") == null);
        // The list shows a different placeholder string, label_placeholder, for an empty label.
        waitFor(() -> row(tab, 0).binding.labelText.getText().toString().equals(string(R.string.label_placeholder)));
        assertEquals("", Alarm.getAlarm(resolver(), work).getLabel());
        // The other alarm keeps its label.
        assertRow(tab, 1, "8:00 AM", "Gym", true);
    }

    @Test
    public void vibrateAndDeleteAfterUseTogglesAreSaved() {
        AddAlarmActivity editor = openNewAlarm(mainScreen());
        AddAlarmFragment form = form(editor);
        // One click on each row flips its toggle, leaving vibrate off and delete-after-use on.
        form.getBinding().vibrateLayout.performClick();
        form.getBinding().deleteAfterUseLayout.performClick();
        // getCreatedFromResId tells which drawable resource the toggle shows.
        assertEquals(R.drawable.off_toggle, shadowOf(form.getBinding().vibrateToggle.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.on_toggle,
                shadowOf(form.getBinding().deleteAfterUseToggle.getDrawable()).getCreatedFromResId());
        save(editor);
        // A new alarm is saved switched on.
        Alarm saved = waitForAlarms(1).get(0);
        assertFalse(saved.getVibrate());
        assertTrue(saved.getDeleteAfterUse());
        assertTrue(saved.getEnabled());
    }

    @Test
    public void editorShowsTheStoredSoundAndSavesTheOnePicked() {
        // The alarm is stored before the main screen opens so the list starts with it.
        Alarm stored = alarm(8, 0, "Sound");
        Alarm.addAlarm(resolver(), stored);
        MainActivity main = mainScreen();
        AlarmsFragment tab = (AlarmsFragment) main.getCurrentFragment();
        waitFor(() -> rows(tab) == 1);
        row(tab, 0).binding.cardView.performClick();
        ActivityController<AddAlarmActivity> screen = Robolectric.buildActivity(AddAlarmActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        AddAlarmActivity editor = screen.get();
        AddAlarmFragment form = form(editor);
        // Opening an existing alarm shows the edit title.
        assertEquals(string(R.string.edit_alarm), form.getBinding().titleText.getText().toString());
        String storedTitle = form.getBinding().ringtoneText.getText().toString();
        // Before picking, the shown sound is not Silent, so the later check proves a change.
        assertNotEquals("Silent", storedTitle);

        form.getBinding().ringtoneLayout.performClick();
        // The picker receives the alarm id and its current sound as extras.
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(RingtonePickActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(stored.getId(), pick.getLongExtra("extra_alarm_id", 0));
        assertEquals(stored.getAlert(), pick.getParcelableExtra("extra_ringtone_uri"));
        RingtonePickActivity picker = Robolectric.buildActivity(RingtonePickActivity.class, pick).setup().get();
        // The picker fills its list asynchronously; the wait lasts until the silent entry exists.
        waitFor(() -> picker.findItem(AlarmUtils.EMPTY_URI) != null);
        // The list is laid out so a holder exists at the silent entry's adapter position, found
        // through that entry's index in the adapter's items.
        RecyclerView list = layout(picker.findViewById(R.id.recycler_view));
        list.findViewHolderForAdapterPosition(picker.adapter.items.indexOf(picker.findItem(AlarmUtils.EMPTY_URI)))
                .itemView.performClick();
        picker.findViewById(R.id.back).performClick();
        // The editor is paused and resumed, as on return from the picker, after which it shows
        // Silent.
        screen.pause().resume();
        assertEquals("Silent", form.getBinding().ringtoneText.getText().toString());

        // Overlay drawing is granted before the save; save still answers any request that remains.
        ShadowSettings.setCanDrawOverlays(true);
        save(editor);
        // The stored alert becomes EMPTY_URI.
        waitFor(() -> AlarmUtils.EMPTY_URI.equals(Alarm.getAlarm(resolver(), stored.getId()).getAlert()));
    }

    @Test
    public void cancelClosesTheEditorWithoutSaving() {
        AddAlarmActivity editor = openNewAlarm(mainScreen());
        form(editor).getBinding().cancelButton.performClick();
        assertTrue(editor.isFinishing());
        // Pending work gets time to run, so a stray save would appear before the store is checked.
        settle();
        assertTrue(Alarm.getAlarms(resolver(), null).isEmpty());
    }

    @Test
    public void deleteAsksFirstAndCancelKeepsTheAlarm() {
        Alarm.addAlarm(resolver(), alarm(8, 0, "Keep"));
        MainActivity main = mainScreen();
        AlarmsFragment tab = (AlarmsFragment) main.getCurrentFragment();
        waitFor(() -> rows(tab) == 1);
        row(tab, 0).binding.deleteButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The question is the delete_alarm string followed by " ?".
        assertEquals(string(R.string.delete_alarm) + " ?",
                ((TextView) confirm.findViewById(R.id.message_text)).getText().toString());
        confirm.findViewById(R.id.cancel_button).performClick();
        assertFalse(confirm.isShowing());
        // Lets a deletion land if cancel had started one.
        settle();
        assertEquals(1, rows(tab));
        assertEquals(1, Alarm.getAlarms(resolver(), null).size());
    }

    @Test
    public void switchWithoutPermissionAsksForItThenSwitchesOn() {
        Alarm.addAlarm(resolver(), alarm(8, 0, "Off"));
        MainActivity main = mainScreen();
        AlarmsFragment tab = (AlarmsFragment) main.getCurrentFragment();
        waitFor(() -> rows(tab) == 1);
        // Switching on without the needed permission asks for it first; the alarm stays off
        // meanwhile.
        row(tab, 0).binding.toggleView.performClick();
        waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertFalse(Alarm.getAlarms(resolver(), null).get(0).getEnabled());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The answer -1 is PERMISSION_DENIED, yet the alarm still switches on and its row returns
        // to full alpha.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        waitFor(() -> Alarm.getAlarms(resolver(), null).get(0).getEnabled());
        waitFor(() -> row(tab, 0).binding.labelText.getAlpha() == 1f);
        // Switching on schedules an alarm with AlarmManager.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class))
                .getNextScheduledAlarm());
    }

    /**
     * Opens the main screen directly, skipping splash and language, then runs posted work.
     */
    private static MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The FAB on the alarms tab opens the editor for a new alarm. */
    private static AddAlarmActivity openNewAlarm(MainActivity main) {
        // Two seconds of looper time let posts delayed by up to that long run before the started
        // intent is read.
        main.getMainBinding().fab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddAlarmActivity.class.getName(), intent.getComponent().getClassName());
        // No alarm_id extra marks the editor for a new alarm.
        assertFalse(intent.hasExtra("alarm_id"));
        return Robolectric.buildActivity(AddAlarmActivity.class, intent).setup().get();
    }

    /**
     * Builds an alarm in memory only; the result of each setBit is stored back with setDaysOfWeek,
     * so every listed day adds to the set.
     */
    private static Alarm alarm(int hour, int minute, String label, int... days) {
        Alarm alarm = new Alarm();
        alarm.setHour(hour);
        alarm.setMinutes(minute);
        alarm.setLabel(label);
        for (int day : days) {
            alarm.setDaysOfWeek(alarm.getDaysOfWeek().setBit(day, true));
        }
        return alarm;
    }

    /**
     * Buttons follow the display order of weekdays, so a Calendar day maps to its index in that
     * order; for a Monday-first order, Tuesday is index 1.
     */
    private static CompoundButton dayButton(AddAlarmFragment form, int day) {
        return form.dayButtons[DataModel.getInstance().getWeekdayOrder().getCalendarDays().indexOf(day)];
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The store is read again after the count matches, returning a fresh list.
     */
    private static List<Alarm> waitForAlarms(int count) {
        waitFor(() -> Alarm.getAlarms(resolver(), null).size() == count);
        return Alarm.getAlarms(resolver(), null);
    }

    /**
     * Follows the intents from splash to the language screen, then to the main screen.
     */
    private static MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // The tap on the language screen starts the main screen once the looper runs.
        language.binding.labelText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(language).getNextStartedActivity())
                .setup().get();
    }

    /** FAB on the alarms tab, then the editor: time, days, label, save. */
    private static void addAlarm(MainActivity main, int hour, int minute, String label, int... days) {
        AddAlarmActivity editor = openNewAlarm(main);
        AddAlarmFragment form = form(editor);
        form.getBinding().timePicker.setHour(hour);
        form.getBinding().timePicker.setMinute(minute);
        for (int day : days) {
            dayButton(form, day).performClick();
        }
        setLabel(form, label);
        save(editor);
    }

    /**
     * The form is the fragment placed in fragment_container.
     */
    private static AddAlarmFragment form(AddAlarmActivity editor) {
        return (AddAlarmFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The final assertion needs the label shown as typed; a cleared label shows set_label instead,
     * so that test drives the dialog itself.
     */
    private static void setLabel(AddAlarmFragment form, String label) {
        form.getBinding().labelLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.label_input)).setText(label);
        dialog.findViewById(R.id.save_button).performClick();
        assertEquals(label, form.getBinding().labelText.getText().toString());
    }

    /**
     * Taps save and answers the permission requests a new user meets (notifications, drawing over
     * apps, exact alarms) by granting them, until the editor closes.
     */
    private static void save(AddAlarmActivity editor) {
        // Saving may first go through permission requests and screens started for a result; up to
        // five rounds of two seconds of looper time handle them one by one.
        form(editor).getBinding().saveButton.performClick();
        ShadowActivity shadow = shadowOf(editor);
        // The last request stays readable after it is answered, so this remembers it to avoid
        // answering it twice.
        ShadowActivity.PermissionsRequest answered = null;
        for (int i = 0; i < 5 && !editor.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            // Peek first, because getNextStartedActivityForResult removes the entry.
            Intent forResult = shadow.peekNextStartedActivityForResult() == null ? null
                    : shadow.getNextStartedActivityForResult().intent;
            if (request != null && request != answered) {
                answered = request;
                // The permission is granted to the application before the result is delivered, so
                // a check the editor makes afterwards sees it; 0 is PERMISSION_GRANTED.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
                editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
            } else if (forResult != null) {
                // Settings are granted before RESULT_OK is returned, so the editor's checks on
                // return pass.
                ShadowSettings.setCanDrawOverlays(true);
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class))
                        .setCanScheduleExactAlarms(true);
                shadow.receiveResult(forResult, Activity.RESULT_OK, null);
            }
        }
        // If five rounds pass without the editor closing, the test fails here.
        assertTrue(editor.isFinishing());
    }

    private static android.content.ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Counts adapter items, not laid-out views, so it works before layout.
     */
    private static int rows(AlarmsFragment tab) {
        return tab.getBinding().pickerList.getAdapter().getItemCount();
    }

    /**
     * Holders exist only for laid-out rows, so the list is laid out first; a position off screen
     * gives null.
     */
    private static AlarmViewHolder row(AlarmsFragment tab, int position) {
        return (AlarmViewHolder) layout(tab.getBinding().pickerList).findViewHolderForAdapterPosition(position);
    }

    /**
     * Gives the list an exact 1080 by 2400 size and lays it out, which creates its child rows.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list;
    }

    private static void assertRow(AlarmsFragment tab, int position, String time, String label, boolean on) {
        AlarmViewHolder holder = row(tab, position);
        // Newer time formats put a narrow no-break space before AM or PM; replacing it lets plain
        // strings match.
        assertEquals(time, holder.binding.timeLayout.timeText.getText().toString().replace('\u202f', ' '));
        assertEquals(label, holder.binding.labelText.getText().toString());
        // Off rows use 0.63 alpha, on rows full alpha, compared within 0.001.
        assertEquals(on ? 1f : 0.63f, holder.binding.labelText.getAlpha(), 0.001f);
    }

    /** Runs the main looper (and the store's worker threads) until the condition holds. */
    /** The listed alarms among these: a save that an earlier test's editor left on the store's thread may land here. */
    private static List<Alarm> own(List<Alarm> listed, Alarm... mine) {
        // Works on a copy, so the given list is untouched; matching by id keeps the store's order,
        // e.g. [stray, early, late] becomes [early, late].
        List<Alarm> kept = new java.util.ArrayList<>(listed);
        kept.removeIf(a -> Arrays.stream(mine).noneMatch(m -> m.getId() == a.getId()));
        return kept;
    }

    /**
     * Runs the main looper (and the store's worker threads) until the condition holds: each round
     * advances the looper by 10 ms of virtual time and sleeps 10 ms of real time so worker threads
     * progress, for at most 300 rounds; the final assertion checks once more.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets posted work and the store's worker threads run for a while. */
    private static void settle() {
        // A one-element array lets the lambda count its calls: the first 30 checks are false, so
        // exactly 30 rounds of waitFor run.
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 30);
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string; contentEquals also matches styled text; null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
