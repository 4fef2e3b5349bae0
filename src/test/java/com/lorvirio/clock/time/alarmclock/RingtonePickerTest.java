/*
 * Tests the sound picker by reaching it as a user would: splash, language screen and main screen,
 * then the alarm editor or the timer tab's settings, each built from the intent its predecessor
 * queued. The picker's controller and the timer's request are kept in fields, so leave() and
 * back() can end the picker and hand the timer settings its result. The sound list loads off the
 * main thread and arrives as a new list object, so the readers wait with waitFor until the
 * adapter's items are set or change, then lay out the list to reach its rows. Static state of the
 * preview player and the selected sound is reset before each test, and queued background work is
 * finished after it.
 */
package com.lorvirio.clock.time.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.activity.AddAlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.LanguageActivity;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.activity.RingtonePickActivity;
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;
import com.lorvirio.clock.time.alarmclock.activity.TimerSettingsActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import app.alarm.DataModel;
import app.clock.AlarmUtils;
import app.clock.RingtonePreviewKlaxon;
import app.list.HeaderItem;
import app.list.UriItem;
import data.RingtoneModel;

/** The sound picker as the alarm editor and the timer settings open it. */
@RunWith(RobolectricTestRunner.class)
public class RingtonePickerTest {

    /**
     * The system's default alarm sound; the timer falls back to the same URI when its own sound is
     * removed.
     */
    private static final Uri DEFAULT = Settings.System.DEFAULT_ALARM_ALERT_URI;

    @After
    public void finishBackgroundWork() throws Exception {
        // Saving an alarm queues a write on the store's writer, so each test ends by draining it.
        BackgroundWork.finish();
    }

    @Before
    public void newPreviewPlayer() {
        // The preview player is kept in a static; the last test's player thread has ended.
        RingtonePreviewKlaxon.instance = null;
        // Reset because a test asserts this static is null after tapping a sound without access.
        RingtonePickActivity.selectedRingtoneUri = null;
    }

    @Test
    public void alarmEditorShowsAndSavesTheSoundPicked() {
        AddAlarmActivity editor = newAlarmEditor();
        RingtonePickActivity picker = openPicker(editor);
        assertEquals("Alarm sound", text(picker.findViewById(R.id.title_text)));
        // Rows read as rows() builds them: a new alarm starts on the default sound, marked with
        // '*'.
        assertEquals("[Your sounds, Add new, Device sounds, Silent, *Default alarm sound]", rows(picker).toString());

        // Choosing Silent moves the mark, and Silent stands for AlarmUtils.EMPTY_URI.
        row(picker, AlarmUtils.EMPTY_URI).performClick();
        assertEquals("[Your sounds, Add new, Device sounds, *Silent, Default alarm sound]", rows(picker).toString());
        leave(picker);

        // Pausing and resuming the editor makes it show the sound chosen in the picker.
        editorController.pause().resume();
        assertEquals("Silent", text(editor.findViewById(R.id.ringtone_text)));
        // With overlays, notifications and exact alarms allowed, the save click goes on to write
        // the alarm; the write lands on a background thread, hence waitFor.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager.class)).setCanScheduleExactAlarms(true);
        editor.findViewById(R.id.save_button).performClick();
        waitFor(() -> alarms().size() == 1);
        assertEquals(AlarmUtils.EMPTY_URI, alarms().get(0).getAlert());
    }

    @Test
    public void timerSoundAddedFromAFileIsShownKeptAndRemoved() throws Exception {
        TimerSettingsActivity settings = timerSettings();
        RingtonePickActivity picker = openTimerPicker(settings);
        assertEquals("Timer sound", text(picker.findViewById(R.id.title_text)));
        assertEquals("[Your sounds, Add new, Device sounds, Silent, *Default timer sound]", rows(picker).toString());

        // Adding a file lists it under "Your sounds", selects it and sets it as the timer's sound
        // at once.
        Uri file = addSound(picker, "wake.mp3");
        assertEquals("[Your sounds, *wake.mp3, Add new, Device sounds, Silent, Default timer sound]", rows(picker).toString());
        assertEquals(file, timerModel().getRingtoneUri());
        // back() also delivers a cancelled result, after which the settings show the file's name.
        back(settings, picker);
        assertEquals("wake.mp3", text(settings.findViewById(R.id.timer_tone)));

        picker = openTimerPicker(settings);
        assertEquals("[Your sounds, *wake.mp3, Add new, Device sounds, Silent, Default timer sound]", rows(picker).toString());
        // Removing the selected added sound reselects the default, resets the timer's sound to
        // DEFAULT and empties the stored set of sound ids.
        holder(picker, file).removeButton.performClick();
        confirmRemove(picker);
        assertEquals("[Your sounds, Add new, Device sounds, Silent, *Default timer sound]", rows(picker).toString());
        assertEquals(DEFAULT, timerModel().getRingtoneUri());
        assertTrue(prefs().getStringSet("ringtone_ids", null).isEmpty());

        // Silent picked after the removal is kept as the timer's sound.
        row(picker, AlarmUtils.EMPTY_URI).performClick();
        back(settings, picker);
        assertEquals("Silent", text(settings.findViewById(R.id.timer_tone)));
        assertEquals(AlarmUtils.EMPTY_URI, timerModel().getRingtoneUri());
    }

    @Test
    public void tappingASoundPlaysItsPreviewAndLeavingStopsIt() {
        // The title lookup makes players too; the preview is the one that plays.
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        // Every player created is recorded; the list is copy-on-write since players may be created
        // on the player's thread while the test reads it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        DataSource sound = DataSource.toDataSource(RuntimeEnvironment.getApplication(), DEFAULT);
        // The default sound gets a 60-second duration and no preparation delay, so its preview is
        // still playing when checked.
        ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo(60_000, 0));
        RingtonePickActivity picker = openPicker(newAlarmEditor());
        // Waits for the list and lays it out, which row() needs.
        rows(picker);

        // Tapping plays a preview of exactly that sound; tapping Silent stops it, and leaving the
        // picker stops a playing preview as well.
        row(picker, DEFAULT).performClick();
        waitFor(() -> playing(players).size() == 1);
        assertEquals(sound, playing(players).get(0).getDataSource());
        row(picker, AlarmUtils.EMPTY_URI).performClick();
        waitFor(() -> playing(players).isEmpty());
        row(picker, DEFAULT).performClick();
        waitFor(() -> playing(players).size() == 1);
        leave(picker);
        waitFor(() -> playing(players).isEmpty());
    }

    @Test
    public void storageAccessIsAskedTwiceThenExplained() {
        RingtonePickActivity picker = openPicker(newAlarmEditor());
        rows(picker);
        ShadowActivity shadow = shadowOf(picker);
        ShadowActivity.PermissionsRequest last = null;
        // Each of the first two taps issues a new request for audio access, told apart by the
        // request object's identity.
        for (int tap = 1; tap <= 2; tap++) {
            addRow(picker).performClick();
            assertTrue(shadow.getLastRequestedPermission() != last);
            last = shadow.getLastRequestedPermission();
            assertEquals(Manifest.permission.READ_MEDIA_AUDIO, last.requestedPermissions[0]);
        }
        // The third tap makes no new request and shows an explanation dialog, whose positive
        // button opens the app's details settings.
        addRow(picker).performClick();
        assertTrue(shadow.getLastRequestedPermission() == last);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(picker.getString(R.string.storage_permission_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadow.getNextStartedActivity().getAction());
    }

    @Test
    public void addedSoundIsListedAfterARestartAndWithoutAccessOnlyOffersRemoval() throws Exception {
        AddAlarmActivity editor = newAlarmEditor();
        RingtonePickActivity picker = openPicker(editor);
        // The added file stays the alarm's sound after leaving the picker.
        Uri file = addSound(picker, "chime.ogg");
        leave(picker);
        editorController.pause().resume();
        assertEquals("chime.ogg", text(editor.findViewById(R.id.ringtone_text)));

        // A restart builds the ringtone model anew over the same preferences.
        DataModel.getInstance().mRingtoneModel = new RingtoneModel(RuntimeEnvironment.getApplication(), prefs());
        editorController.pause().resume();
        assertEquals("chime.ogg", text(editor.findViewById(R.id.ringtone_text)));
        // Releasing the persisted read grant leaves the sound listed but without access.
        RuntimeEnvironment.getApplication().getContentResolver()
                .releasePersistableUriPermission(file, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        picker = openPicker(editor);
        assertEquals("[Your sounds, *chime.ogg, Add new, Device sounds, Silent, Default alarm sound]", rows(picker).toString());
        // Tapping it does not select it; the picker offers removal instead, which confirmRemove
        // accepts.
        row(picker, file).performClick();
        assertNull(RingtonePickActivity.selectedRingtoneUri);
        confirmRemove(picker);
        assertEquals("[Your sounds, Add new, Device sounds, Silent, *Default alarm sound]", rows(picker).toString());
    }

    @Test
    public void soundWithoutAccessShowsItsMarkInTheRowOfARemovedSound() throws Exception {
        RingtonePickActivity picker = openPicker(newAlarmEditor());
        Uri first = addSound(picker, "a.ogg");
        Uri second = addSound(picker, "b.ogg");
        // A sound with access shows no icon; after it loses access and the removal of another
        // sound rebuilds the list, its row shows the icon.
        assertEquals(View.GONE, holder(picker, second).iconView.getVisibility());
        RuntimeEnvironment.getApplication().getContentResolver()
                .releasePersistableUriPermission(second, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        holder(picker, first).removeButton.performClick();
        confirmRemove(picker);
        assertEquals("[Your sounds, *b.ogg, Add new, Device sounds, Silent, Default alarm sound]", rows(picker).toString());
        assertEquals(View.VISIBLE, holder(picker, second).iconView.getVisibility());
    }

    // --- the app's own ways to the picker

    private ActivityController<AddAlarmActivity> editorController;
    /**
     * Set by start() and used by leave() to pause and stop the picker opened last.
     */
    private ActivityController<RingtonePickActivity> pickerController;
    /**
     * The timer settings' start-for-result intent, kept so back() can deliver the result to that
     * same request.
     */
    private Intent timerPickerRequest;

    /** The app's start for a new user: splash, language screen, main screen. */
    private static MainActivity mainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Applying with no row picked keeps the default language; idling runs the start of the
        // main screen.
        language.binding.labelText.performClick();
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(language).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    private AddAlarmActivity newAlarmEditor() {
        MainActivity main = mainScreen();
        // The add button on the alarm tab, the first page, opens the editor.
        main.getMainBinding().fab.performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddAlarmActivity.class.getName(), intent.getComponent().getClassName());
        editorController = Robolectric.buildActivity(AddAlarmActivity.class, intent).setup();
        idle();
        return editorController.get();
    }

    private RingtonePickActivity openPicker(AddAlarmActivity editor) {
        // The editor starts the picker with a plain start, while the timer settings start it for a
        // result.
        editor.findViewById(R.id.ringtone_layout).performClick();
        return start(shadowOf(editor).getNextStartedActivity());
    }

    private static TimerSettingsActivity timerSettings() {
        MainActivity main = mainScreen();
        // Selects the timer tab, so the header action button opens that tab's settings.
        main.getMainBinding().bottomNavigation.setSelectedItemId(R.id.nav_timer);
        idle();
        main.getMainBinding().actionButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TimerSettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TimerSettingsActivity.class, intent).setup().get();
    }

    private RingtonePickActivity openTimerPicker(TimerSettingsActivity settings) {
        settings.findViewById(R.id.timer_ringtone_layout).performClick();
        timerPickerRequest = shadowOf(settings).getNextStartedActivityForResult().intent;
        return start(timerPickerRequest);
    }

    private RingtonePickActivity start(Intent intent) {
        assertEquals(RingtonePickActivity.class.getName(), intent.getComponent().getClassName());
        pickerController = Robolectric.buildActivity(RingtonePickActivity.class, intent).setup();
        return pickerController.get();
    }

    /** The picker's back arrow, then the timer settings get the picker's (empty) result. */
    private void back(TimerSettingsActivity settings, RingtonePickActivity picker) {
        leave(picker);
        shadowOf(settings).receiveResult(timerPickerRequest, Activity.RESULT_CANCELED, null);
    }

    private void leave(RingtonePickActivity picker) {
        picker.findViewById(R.id.back).performClick();
        assertTrue(picker.isFinishing());
        // Takes the picker through pause and stop, which the preview test relies on to stop
        // playback.
        pickerController.pause().stop();
    }

    /** "Add new" with storage access, the document picker for audio, a file chosen there. */
    private static Uri addSound(RingtonePickActivity picker, String name) throws Exception {
        // The item list before the add, compared by identity after the result to see that the list
        // was rebuilt.
        Object before = picker.adapter.items;
        rows(picker);
        // With audio access granted, the add row opens the document picker instead of asking for
        // access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        addRow(picker).performClick();
        Intent open = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        assertEquals("audio/*", open.getType());
        assertTrue(open.hasCategory(Intent.CATEGORY_OPENABLE));
        // Creates a real empty file in the cache directory; createNewFile fails on an existing
        // name, so each name is used once per test.
        File file = new File(picker.getCacheDir(), name);
        assertTrue(file.createNewFile());
        Uri uri = Uri.fromFile(file);
        // The file's URI comes back as the document picker's data.
        shadowOf(picker).receiveResult(open, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> picker.adapter.items != before);
        return uri;
    }

    private static void confirmRemove(RingtonePickActivity picker) {
        // Same identity check as in addSound, around the removal confirmation.
        Object before = picker.adapter.items;
        idle();
        // The confirmation is a dialog fragment found by its tag once idling has let its
        // transaction run.
        DialogFragment dialog = (DialogFragment) picker.getSupportFragmentManager().findFragmentByTag("confirm_ringtone_remove");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(() -> picker.adapter.items != before);
    }

    // --- reading the screen

    /** The texts of the rows, the selected sound marked with '*'. */
    private static List<String> rows(RingtonePickActivity picker) {
        waitFor(() -> picker.adapter.items != null);
        RecyclerView list = layout(picker);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < picker.adapter.getItemCount(); i++) {
            // Header rows have no title view and are read from their text view; sound rows get '*'
            // when their UriItem is active.
            View view = list.findViewHolderForAdapterPosition(i).itemView;
            TextView title = view.findViewById(R.id.title_text_view);
            Object item = picker.adapter.items.get(i);
            rows.add(title == null ? text(view.findViewById(R.id.textView))
                    : (((item instanceof UriItem) && ((UriItem) item).active) ? "*" : "") + text(title));
        }
        return rows;
    }

    private static RecyclerView layout(RingtonePickActivity picker) {
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // A fixed 1080 by 2400 pixel measure and layout binds the rows on screen so their holders
        // exist; it runs on each read because the list may have changed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list;
    }

    private static app.list.RowViewHolder holder(RingtonePickActivity picker, Uri uri) {
        // Finds the adapter position of the item for the URI; an absent item gives position -1 and
        // a null holder.
        return (app.list.RowViewHolder) layout(picker).findViewHolderForAdapterPosition(picker.adapter.items.indexOf(picker.findItem(uri)));
    }

    private static View row(RingtonePickActivity picker, Uri uri) {
        return holder(picker, uri).itemView;
    }

    private static View addRow(RingtonePickActivity picker) {
        // The first HeaderItem in the list is the row the tests tap as "Add new".
        for (int i = 0; i < picker.adapter.items.size(); i++) {
            if (picker.adapter.items.get(i) instanceof HeaderItem) {
                return layout(picker).findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no add row");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static app.alarm.TimerModel timerModel() {
        return DataModel.getInstance().timerModel;
    }

    private static SharedPreferences prefs() {
        // The ringtone model's prefs field, cast so the tests can read the stored sound ids.
        return (SharedPreferences) DataModel.getInstance().mRingtoneModel.prefs;
    }

    private static List<Alarm> alarms() {
        // Reads every alarm through the content resolver, with no selection.
        return Alarm.getAlarms(RuntimeEnvironment.getApplication().getContentResolver(), null);
    }

    private static List<ShadowMediaPlayer> playing(List<ShadowMediaPlayer> players) {
        List<ShadowMediaPlayer> playing = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            // Keeps only players that are really playing, not ones merely created or prepared.
            if (player.isReallyPlaying()) {
                playing.add(player);
            }
        }
        return playing;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and the loader's and player's threads) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of 10 ms, about five seconds of real time, so background threads
        // progress between main-looper runs; the final assert fails if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
