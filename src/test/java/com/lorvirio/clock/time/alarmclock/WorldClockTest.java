/*
 * Robolectric tests that drive MainActivity's world clock tab and the CitySelectionActivity picker
 * through clicks and typed text, then check the rows, offset texts and saved preferences that
 * result. Each test starts with openClockTab, which sets the JVM default time zone as local time,
 * builds MainActivity, opens the clock tab and waits for its rows. Robolectric records the FAB's
 * start-for-result intent but launches nothing, so openPicker builds the picker from that intent
 * and returnTo hands its result back. Chosen cities live in the DataModel city preferences, which
 * tests seed before building MainActivity and read back through prefs().
 */
package com.lorvirio.clock.time.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.DataModel;
import app.databinding.CitySelectionBinding;
import app.util.AdState;

import com.lorvirio.clock.time.alarmclock.activity.CitySelectionActivity;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSystem;

/** The world clock tab and the city selection screen, reached from the main screen's FAB. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WorldClockTest {

    /**
     * JUnit makes a new instance for each test, so this holds the zone in effect before that
     * test's openClockTab changed it.
     */
    private final TimeZone saved = TimeZone.getDefault();
    private MainActivity main;
    /**
     * The intent the FAB launched; returnTo passes the same intent back so the clock tab's
     * launcher accepts the result.
     */
    private IntentForResult started;

    @After
    public void restoreZone() {
        // Without this, the zone set by openClockTab would stay the default for later tests in the
        // same JVM.
        TimeZone.setDefault(saved);
    }

    @Test
    public void newUserSearchesPicksTwoCitiesSeesTheirTimesThenRemovesOne() {
        openClockTab("UTC");
        // No cities are saved yet, and cityRows skips the date header at position 0, so the list
        // is empty.
        assertEquals(Arrays.asList(), cityRows());
        // Position 0 is the date header, not a city.
        TextView date = (TextView) row(0).findViewById(R.id.date);
        assertTrue(date.getText().toString().contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        // Robolectric keeps windows GONE; Android tells the header clock its window is shown.
        ((TextClock) row(0).findViewById(R.id.digital_clock)).onVisibilityAggregated(true);
        assertClockShowsZone(0, "UTC");

        CitySelectionActivity picker = openPicker();
        assertEquals(42, picker.getCityAdapter().getItemCount());
        assertEquals(Arrays.asList(), checkedNames(picker));
        search(picker, "to");
        assertEquals(Arrays.asList("Tokyo", "Toronto"), shownNames(picker));
        // Position 0 of the filtered list is Tokyo.
        tick(picker, 0);
        search(picker, "kat");
        tick(picker, 0);
        // Tokyo's tick is kept, as the saved rows below show, but checkedNames reads only the rows
        // on screen, and the "kat" filter leaves only Kathmandu there.
        assertEquals(Arrays.asList("Kathmandu"), checkedNames(picker));
        picker.getBinding().doneButton.performClick();
        returnTo(picker);

        // With UTC as local time, Tokyo at UTC+9 is a whole number of hours ahead, while Kathmandu
        // at UTC+5:45 is written in hours and minutes.
        assertEquals(Arrays.asList("Tokyo|9 hours ahead", "Kathmandu|5 hr 45 min ahead"), cityRows());
        assertClockShowsZone(1, "Asia/Tokyo");
        assertClockShowsZone(2, "Asia/Kathmandu");
        assertEquals(2, prefs().getInt("number_of_cities", 0));

        picker = openPicker();
        // Selected cities come first on reopening, here Kathmandu then Tokyo, which is not the
        // order they were saved in.
        assertEquals(Arrays.asList("Kathmandu", "Tokyo"), shownNames(picker).subList(0, 2));
        assertEquals(Arrays.asList("Kathmandu", "Tokyo"), checkedNames(picker));
        // Position 1 is Tokyo, so this click unticks it.
        tick(picker, 1);
        picker.getBinding().doneButton.performClick();
        returnTo(picker);
        assertEquals(Arrays.asList("Kathmandu|5 hr 45 min ahead"), cityRows());
    }

    @Test
    public void searchWithoutMatchShowsEmptyViewAndClosingSearchRestoresTheList() {
        // Saves Tokyo (id C39, as the offsets test also shows) as the one chosen city before
        // MainActivity is built.
        prefs().edit().putInt("number_of_cities", 1).putString("city_id_0", "C39").apply();
        openClockTab("UTC");
        CitySelectionActivity picker = openPicker();
        CitySelectionBinding b = picker.getBinding();
        search(picker, "zz");
        assertEquals(0, picker.getCityAdapter().getItemCount());
        assertTrue(b.noSearchAvailable.isShown());
        assertTrue(b.noSearchImg.isShown());

        b.closeSearchButton.performClick();
        idle();
        assertEquals("", b.searchInput.getText().toString());
        // The full count is still 42 with Tokyo saved, so the unfiltered list includes selected
        // cities; only a search leaves them out.
        assertEquals(42, picker.getCityAdapter().getItemCount());
        assertFalse(b.noSearchAvailable.isShown());
        assertFalse(b.searchLayout.isShown());
        assertTrue(b.titleLayout.isShown());

        // Punctuation is ignored, and the selected Tokyo is not offered.
        search(picker, "t-o");
        assertEquals(Arrays.asList("Toronto"), shownNames(picker));
    }

    @Test
    public void backLeavesTheSelectionUnsaved() {
        openClockTab("UTC");
        CitySelectionActivity picker = openPicker();
        tick(picker, 0);
        picker.getBinding().backButton.performClick();
        // returnTo still expects the picker to be finishing, so back must finish it rather than
        // leave it open.
        returnTo(picker);
        assertEquals(0, prefs().getInt("number_of_cities", 0));
        assertEquals(Arrays.asList(), cityRows());
    }

    @Test
    public void settingsIconOpensSystemDateSettingsWithoutTheAppOpenAd() {
        openClockTab("UTC");
        // Cleared first, so the check below shows the click itself set the flag.
        AdState.skipAppOpenOnce = false;
        main.getMainBinding().actionButton.performClick();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(AdState.skipAppOpenOnce);
    }

    @Test
    public void offsetTextCoversAheadBehindMinutesAndSameTime() {
        prefs().edit().putInt("number_of_cities", 4).putString("city_id_0", "C11").putString("city_id_1", "C39")
                .putString("city_id_2", "C15").putString("city_id_3", "C19").apply();
        // Local time is UTC+5:45, so the expected offsets are: Delhi at UTC+5:30 is 15 minutes
        // behind, Tokyo at UTC+9 is 3 h 15 min ahead, Honolulu at UTC-10 is 15 h 45 min behind.
        openClockTab("Asia/Kathmandu");
        assertEquals(Arrays.asList("Delhi|15 minutes behind", "Tokyo|3 hr 15 min ahead",
                "Honolulu|15 hr 45 min behind", "Kathmandu|Same as local time"), cityRows());
    }

    @Test
    public void draggingTheFastScrollerShowsTheFirstLetterOfTheCityThere() {
        openClockTab("UTC");
        CitySelectionActivity picker = openPicker();
        RecyclerViewFastScroller scroller = picker.findViewById(R.id.fast_scroller);
        // The first AppCompatImageView found depth-first inside the scroller is taken as the drag
        // handle.
        View handle = find(scroller, AppCompatImageView.class);
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // Moving down by the scroller's full height drags the handle to the bottom of its track.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, at[0], at[1] + scroller.getHeight(), 0));
        idle();
        // The popup must show the first letter of the first city row on screen after the drag.
        assertEquals(shownNames(picker).get(0).substring(0, 1), scroller.popupTextView.getText().toString());
        assertFalse(shownNames(picker).contains("Abu Dhabi"));
    }

    private void openClockTab(String zone) {
        // Set before the activity is built, so the app reads this zone as local time.
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.nav_clock).performClick();
        idle();
        // The header plus one row per saved city must appear before the test goes on.
        waitForRows(prefs().getInt("number_of_cities", 0));
    }

    private CitySelectionActivity openPicker() {
        // The FAB only records a start-for-result intent; Robolectric does not start the picker.
        main.getMainBinding().fab.performClick();
        idle();
        started = shadowOf(main).getNextStartedActivityForResult();
        CitySelectionActivity picker = Robolectric.buildActivity(CitySelectionActivity.class, started.intent).setup().get();
        idle();
        return picker;
    }

    /** The picker finished: Android hands its result to the clock tab's launcher. */
    private void returnTo(CitySelectionActivity picker) {
        // Lets the picker's finish and result settle before they are read.
        idle();
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Waits for rows matching whatever count the picker's result left in the preferences,
        // including an unchanged one after back.
        waitForRows(prefs().getInt("number_of_cities", 0));
    }

    private static void search(CitySelectionActivity picker, String text) {
        // The search bar has to be opened before text typed into the input filters the list.
        picker.getBinding().searchIcon.performClick();
        picker.getBinding().searchInput.setText(text);
        idle();
    }

    private static void tick(CitySelectionActivity picker, int position) {
        // The row at that position must already be laid out; otherwise no holder is found and this
        // throws a NullPointerException.
        picker.getBinding().recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static List<String> shownNames(CitySelectionActivity picker) {
        List<String> names = new ArrayList<>();
        RecyclerView list = picker.getBinding().recyclerView;
        // Only attached children are read, so names come in on-screen order and rows outside the
        // laid-out area are missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.city_name)).getText().toString());
        }
        return names;
    }

    private static List<String> checkedNames(CitySelectionActivity picker) {
        List<String> names = new ArrayList<>();
        RecyclerView list = picker.getBinding().recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((CheckBox) row.findViewById(R.id.city_checkbox)).isChecked()) {
                names.add(((TextView) row.findViewById(R.id.city_name)).getText().toString());
            }
        }
        return names;
    }

    private RecyclerView clockList() {
        return main.findViewById(R.id.clock_list);
    }

    private View row(int position) {
        // As with tick, a position that is not laid out has no holder and makes this throw.
        return clockList().findViewHolderForAdapterPosition(position).itemView;
    }

    /** "name|offset" for each city row below the date header. */
    private List<String> cityRows() {
        List<String> rows = new ArrayList<>();
        // Starts at 1 to skip the date header.
        for (int i = 1; i < clockList().getAdapter().getItemCount(); i++) {
            View row = row(i);
            rows.add(((TextView) row.findViewById(R.id.city_name)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.offset_diff)).getText());
        }
        return rows;
    }

    private void assertClockShowsZone(int position, String zone) {
        TextClock clock = row(position).findViewById(R.id.digital_clock);
        Calendar there = Calendar.getInstance(TimeZone.getTimeZone(zone));
        // The instant Robolectric reports as current time, formatted in the given zone with the
        // clock's own pattern; for example, 12:00 UTC should read 21:00 on a 24-hour Tokyo clock.
        there.setTimeInMillis(ShadowSystem.currentTimeMillis());
        assertEquals(DateFormat.format(clock.getFormat(), there).toString(), clock.getText().toString());
    }

    /** The offsets are worked out off the main thread and the list diffed in the background. */
    private void waitForRows(int cities) {
        // Up to 1000 tries 10 ms apart, about ten seconds. If the rows never settle, this returns
        // silently and a later assertion fails instead.
        for (int tries = 0; tries < 1000; tries++) {
            // Runs what background work has posted back to the main thread; the sleep below gives
            // that work time to progress.
            idle();
            if (clockList().getAdapter().getItemCount() == cities + 1 && allOffsetsShown()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted wait is turned into a test failure.
                throw new AssertionError(e);
            }
        }
    }

    private boolean allOffsetsShown() {
        RecyclerView list = clockList();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView offset = list.getChildAt(i).findViewById(R.id.offset_diff);
            // Rows without an offset view, such as the header, are skipped; an empty offset means
            // its value is still being worked out.
            if (offset != null && offset.getText().length() == 0) {
                return false;
            }
        }
        // Layout must also be settled, with every adapter item attached as a child, so every row
        // must fit on the screen at once.
        return !list.isLayoutRequested() && list.getChildCount() == list.getAdapter().getItemCount();
    }

    private SharedPreferences prefs() {
        // The preferences held by the DataModel singleton are the ones MainActivity reads, so
        // values written here before a build are what it loads.
        return DataModel.getInstance().mCityModel.prefs;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first and returns the view itself if it matches, or null if nothing
        // in the tree does.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper, such as posted callbacks, without
        // moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
