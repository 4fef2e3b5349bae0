/*
 * Drives the app through Robolectric from the splash screen onward, building each next activity
 * from the intent its predecessor queued, which next() checks and consumes. The tests share no
 * fields, so state passes between screens only through intents and the app's stored preferences,
 * such as the language code, dark mode and the popup-after-call flag. Work the app posts to the
 * main looper runs only when the test idles it, so each user action is followed by idle(),
 * settle() or a timed idleMainLooper before the screen is read. The small readers at the end pull
 * tab, toolbar, drawer and snackbar state out of the bindings and the view tree.
 */
package com.lorvirio.clock.time.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.PlaceholderAds;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.lorvirio.clock.time.alarmclock.activity.AddAlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.AlarmSettingsActivity;
import com.lorvirio.clock.time.alarmclock.activity.CitySelectionActivity;
import com.lorvirio.clock.time.alarmclock.activity.LanguageActivity;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;
import com.lorvirio.clock.time.alarmclock.activity.StopwatchSettingsActivity;

import app.alarm.editor.AlarmsFragment;
import app.alarm.list.LanguageViewHolder;
import app.databinding.ContentBinding;
import app.databinding.NavigationBinding;
import app.util.AdState;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** Language screen, main-screen tabs, drawer, rating dialog and in-app update, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs the tasks already due on the main looper without moving its clock; anything posted with
     * a delay needs ShadowLooper.idleMainLooper with a duration instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Removes the oldest intent the activity started and fails unless it targets the expected
     * class, so each call consumes one start; a second call for the same click sees the next start
     * or null.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Looks up the bound row of the language list; callers idle first so the list has laid out,
     * since a row that was never bound has no holder.
     */
    private static LanguageViewHolder row(LanguageActivity language, int position) {
        return (LanguageViewHolder) language.binding.listView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void newUserChoosesLanguageThenUsesTabsDrawerAndBack() {
        // A new user's splash starts the language screen, and the intent it queued is what builds
        // the language activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class,
                next(splash, LanguageActivity.class)).setup().get();
        idle();
        // Opened from the splash, the screen hides its back icon; the drawer test shows the icon
        // once another row is picked.
        assertEquals(View.GONE, language.binding.iconView.getVisibility());
        // Row 0 starts selected, and clicking row 2 moves the single mark there.
        assertEquals(View.VISIBLE, row(language, 0).binding.selectedMark.getVisibility());
        row(language, 2).itemView.performClick();
        idle();
        assertEquals(View.GONE, row(language, 0).binding.selectedMark.getVisibility());
        assertEquals(View.VISIBLE, row(language, 2).binding.selectedMark.getVisibility());

        // The apply label stores the choice and starts the main screen; row 2 is expected to store
        // "fr" and mark the language screen as shown.
        language.binding.labelText.performClick();
        Intent mainIntent = next(language, MainActivity.class);
        SharedPreferences prefs = language.getSettings().getPreferences();
        assertEquals("fr", prefs.getString("key_language_code", null));
        assertTrue(prefs.getBoolean("key_language_activity_shown", false));
        // Half a second of looper time lets the language screen's delayed finish run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(language.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        idle();
        // The main screen applies the stored language to its own resources' locale.
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        NavigationBinding b = main.getMainBinding();
        main.findViewById(R.id.nav_clock).performClick();
        idle();
        assertTab(main, 1, R.id.nav_clock, R.string.tab_clock);
        // Paging directly to page 3 must also move the bottom selection and the toolbar title, and
        // assertTab checks all three.
        b.deskClockPager.setCurrentItem(3);
        idle();
        assertTab(main, 3, R.id.nav_stopwatch, R.string.tab_stopwatch);

        b.menuButton.performClick();
        settle(b);
        assertTrue(b.drawerLayout.isDrawerOpen(b.navView));
        // The drawer's version text is filled in the background, so versionShown polls until the
        // subtitle has text.
        assertEquals("1.0", versionShown(main));
        ContentBinding drawer = main.getSettingsBinding();
        drawer.firstRowText.performClick();
        // Reopening the language screen from the drawer keeps the earlier choice marked on row 2.
        language = Robolectric.buildActivity(LanguageActivity.class, next(main, LanguageActivity.class)).setup().get();
        idle();
        assertEquals(View.VISIBLE, row(language, 2).binding.selectedMark.getVisibility());
        // The third drawer row first asks for phone-state access.
        drawer.thirdRowText.performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The fourth row starts a view intent whose data ends with this package's id; the fifth
        // wraps a share text ending the same way in a chooser.
        drawer.fourthRowText.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        drawer.fifthRowText.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + main.getPackageName()));
        // The sixth row starts a view intent, and after these row actions the drawer has closed.
        drawer.sixthRowText.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        settle(b);
        assertFalse(b.drawerLayout.isDrawerOpen(b.navView));

        // Back from the main screen shows the rating dialog instead of finishing the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertNotNull(rate.findViewById(R.id.btnRate));
        assertFalse(main.isFinishing());
    }

    @Test
    public void applyWaitsForTheLanguageInterstitialWhetherItLoadsOrNot() {
        // Runs once with the ad loading and once with every load failing, since apply must wait
        // for the interstitial either way.
        for (boolean fail : new boolean[]{false, true}) {
            LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
            // The ad settings are committed synchronously so the apply click below reads them;
            // with them stored the click shows a loading dialog before leaving.
            AdState.sharedPreferences.edit()
                    .putString("adsDataV1", "{\"adsClick\":1,\"googleLanguageInter\":\"unit\"}").commit();
            // The flag is static, so the finally block resets it even when an assertion fails and
            // later tests still load ads.
            PlaceholderAds.failLoads = fail;
            try {
                language.binding.labelText.performClick();
                Dialog loading = ShadowDialog.getLatestDialog();
                assertTrue(loading.isShowing());
                // While the dialog shows nothing has started; only after the looper runs does the
                // dialog close and the main screen start.
                assertNull(shadowOf(language).getNextStartedActivity());
                idle();
                assertFalse(loading.isShowing());
                next(language, MainActivity.class);
            } finally {
                PlaceholderAds.failLoads = false;
            }
        }
    }

    @Test
    public void languageScreenFromDrawerGoesBackWithoutSaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opened from the drawer, the language screen shows its back icon once a different row is
        // chosen.
        main.getSettingsBinding().firstRowStartImage.performClick();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class,
                next(main, LanguageActivity.class)).setup().get();
        idle();
        row(language, 1).itemView.performClick();
        assertEquals(View.VISIBLE, language.binding.iconView.getVisibility());
        // The back icon finishes without starting the main screen, and row 1 is never stored; the
        // default "en" covers both an unset code and a stored "en".
        language.binding.iconView.performClick();
        assertTrue(language.isFinishing());
        assertNull(shadowOf(language).getNextStartedActivity());
        assertEquals("en", language.getSettings().getPreferences().getString("key_language_code", "en"));
    }

    @Test
    public void stopwatchIntentOpensItsTabAndSettingsIconOpensTheTabsSettings() {
        // The stopwatch action opens the main screen on page 3, and the header action button opens
        // the settings of the current tab.
        Intent intent = new Intent("com.lorvirio.clock.time.alarmclock.action.SHOW_STOPWATCH");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        idle();
        assertTab(main, 3, R.id.nav_stopwatch, R.string.tab_stopwatch);
        main.getMainBinding().actionButton.performClick();
        next(main, StopwatchSettingsActivity.class);

        main.findViewById(R.id.nav_alarm).performClick();
        idle();
        // A pause and resume must keep the alarm tab selected, and the action button then follows
        // it to the alarm settings.
        controller.pause().resume();
        idle();
        assertTab(main, 0, R.id.nav_alarm, R.string.tab_alarm);
        main.getMainBinding().actionButton.performClick();
        next(main, AlarmSettingsActivity.class);
    }

    @Test
    public void darkModeRecreatesTheScreenInTheOtherModeAndKeepsIt() throws Exception {
        // AppCompat keeps every activity ever created in a static set, and the test process keeps
        // the activities of earlier tests alive: only this test's screens may be recreated.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity day = controller.get();
        day.getSettingsBinding().secondRowText.performClick();
        idle();
        // After the looper runs, the same controller holds a recreated activity, which must be a
        // new instance in night mode with the preference stored.
        MainActivity night = controller.get();
        assertTrue(night != day);
        assertTrue(night.getSettings().getPreferences().getBoolean("dark_mode", false));
        assertEquals(Configuration.UI_MODE_NIGHT_YES, uiNight(night));

        // A fresh main screen starts in night mode from the stored preference; switching back from
        // it also recreates the first controller's activity in day mode.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, uiNight(later));
        later.getSettingsBinding().secondRowEndImage.performClick();
        idle();
        assertFalse(later.getSettings().getPreferences().getBoolean("dark_mode", true));
        assertEquals(Configuration.UI_MODE_NIGHT_NO, uiNight(controller.get()));
    }

    @Test
    public void popupAfterCallAsksForPhoneStateThenOverlayThenSwitches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ContentBinding drawer = main.getSettingsBinding();
        // Granting phone-state access and feeding the grant back leads on to the
        // overlay-permission screen, started for a result.
        drawer.thirdRowText.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Intent overlay = startedForResult(main, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The flag stays off until the overlay result arrives with overlays allowed.
        assertFalse(popupAfterCall(main));
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(overlay, Activity.RESULT_OK, null);
        idle();
        assertTrue(popupAfterCall(main));

        // The row's end image turns the flag off again.
        drawer.thirdRowEndImage.performClick();
        assertFalse(popupAfterCall(main));
    }

    @Test
    public void popupAfterCallSendsToTheAppsSettingsOnceTheRequestWasRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ContentBinding drawer = main.getSettingsBinding();
        drawer.thirdRowText.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // A denied request starts no overlay request; clearing the queue afterwards leaves only
        // what the next tap starts.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertNull(startedForResult(main, Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        shadowOf(main).clearNextStartedActivities();
        // After the refusal, the start image opens this app's details settings and leaves the flag
        // off.
        drawer.thirdRowStartImage.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + main.getPackageName(), details.getDataString());
        assertFalse(popupAfterCall(main));

        // Once both permissions are held, tapping the row sets the flag at once, with no request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        drawer.thirdRowText.performClick();
        assertTrue(popupAfterCall(main));
    }

    @Test
    public void addButtonFollowsTheSelectedTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View fab = main.getMainBinding().fab;
        main.findViewById(R.id.nav_stopwatch).performClick();
        // A second of looper time runs the delayed work of the tab switch before the button is
        // read; the stopwatch tab hides it and the clock tab shows it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, fab.getVisibility());
        main.findViewById(R.id.nav_clock).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(CitySelectionActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        main = Robolectric.buildActivity(MainActivity.class,
                new Intent("com.lorvirio.clock.time.alarmclock.action.SHOW_STOPWATCH")).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        fab = main.getMainBinding().fab;
        assertEquals(View.GONE, fab.getVisibility());
        main.findViewById(R.id.nav_alarm).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        next(main, AddAlarmActivity.class);
    }

    @Test
    public void eachOfferedLanguageShowsTheAppInThatLanguage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class,
                next(splash, LanguageActivity.class)).setup().get();
        idle();
        // Five languages are offered; row 2 gives the French texts and row 3 the German ones.
        assertEquals(5, language.adapter.getItemCount());
        assertEquals(View.VISIBLE, row(language, 0).binding.selectedMark.getVisibility());
        row(language, 2).itemView.performClick();
        language.binding.labelText.performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(language, MainActivity.class)).setup().get();
        idle();
        // In the order texts() reads them: four tab titles, the toolbar title of the alarm tab
        // (the first page), two drawer rows, then the empty-list text.
        assertEquals(List.of("Alarme", "Horloge", "Minuteur", "Chronomètre", "Alarme", "Langue", "Mode sombre",
                "Aucune alarme programmée"), texts(main));

        main.getSettingsBinding().firstRowText.performClick();
        language = Robolectric.buildActivity(LanguageActivity.class, next(main, LanguageActivity.class)).setup().get();
        idle();
        row(language, 3).itemView.performClick();
        language.binding.labelText.performClick();
        main = Robolectric.buildActivity(MainActivity.class, next(language, MainActivity.class)).setup().get();
        idle();
        assertEquals(List.of("Wecker", "Uhr", "Timer", "Stoppuhr", "Wecker", "Sprache", "Dunkelmodus",
                "Keine Wecker gestellt"), texts(main));
    }

    @Test
    public void ratingDialogLaterLeavesAndRateIsAskedOnlyOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Clicking the third star fills it and leaves the fourth blank, as read from the resource
        // id each drawable was created from.
        ImageView star3 = rate.findViewById(R.id.iv_Star3);
        star3.performClick();
        assertEquals(R.drawable.star_fill, shadowOf(star3.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.star_blank,
                shadowOf(((ImageView) rate.findViewById(R.id.iv_Star4)).getDrawable()).getCreatedFromResId());
        // Later closes the dialog and finishes the activity.
        rate.findViewById(R.id.btnLater).performClick();
        assertFalse(rate.isShowing());
        assertTrue(main.isFinishing());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getOnBackPressedDispatcher().onBackPressed();
        rate = ShadowDialog.getLatestDialog();
        // Rate closes the dialog, starts a view intent and keeps the activity; a second back then
        // finishes it without a new dialog, since the latest dialog is still the same one.
        rate.findViewById(R.id.btnRate).performClick();
        assertFalse(rate.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(rate == ShadowDialog.getLatestDialog());
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateCheckStartsNothingAndADownloadedUpdateOffersARestart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The update check at start launches no update flow for a result.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        View decor = main.getWindow().getDecorView();
        // A downloading state shows no snackbar action; a downloaded one shows the restart action,
        // which is then clicked.
        main.getUpdateListener().onStateUpdate(new InstallState(InstallStatus.DOWNLOADING));
        idle();
        assertNull(snackbarAction(decor));
        main.getUpdateListener().onStateUpdate(new InstallState(InstallStatus.DOWNLOADED));
        idle();
        View action = snackbarAction(decor);
        assertNotNull(action);
        action.performClick();
    }

    /** The tab titles, the toolbar title, two drawer rows and the alarms tab's empty text. */
    private static List<String> texts(MainActivity main) {
        NavigationBinding b = main.getMainBinding();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < b.bottomNavigation.getMenu().size(); i++) {
            texts.add(b.bottomNavigation.getMenu().getItem(i).getTitle().toString());
        }
        texts.add(b.toolbarTitle.getText().toString());
        texts.add(main.getSettingsBinding().firstRowText.getText().toString());
        texts.add(main.getSettingsBinding().secondRowText.getText().toString());
        // The alarms fragment must be the current one, and its empty message is the second child
        // of the panel; on another tab the cast fails.
        ViewGroup empty = ((AlarmsFragment) main.getCurrentFragment()).getBinding().panelLayout;
        texts.add(((TextView) empty.getChildAt(1)).getText().toString());
        return texts;
    }

    /** Lets the drawer's slide finish, as the next frames would. */
    private static void settle(NavigationBinding b) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Advances the drawer's scroller to the looper's time; idling afterwards runs what the
        // finished slide posts.
        b.drawerLayout.computeScroll();
        idle();
    }

    /** The intent started for a result with this action, if any. */
    private static Intent startedForResult(Activity activity, String action) {
        ShadowActivity.IntentForResult started;
        // Each call removes intents from the queue, including the non-matching ones before the
        // match, and returns null once the queue is empty.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (action.equals(started.intent.getAction())) {
                return started.intent;
            }
        }
        return null;
    }

    private static void assertTab(MainActivity main, int page, int item, int title) {
        NavigationBinding b = main.getMainBinding();
        // A tab counts as selected only when page, bottom item and toolbar title all agree.
        assertEquals(page, b.deskClockPager.getCurrentItem());
        assertEquals(item, b.bottomNavigation.getSelectedItemId());
        assertEquals(main.getString(title), b.toolbarTitle.getText().toString());
    }

    /** The version is read on the IO dispatcher and shown on the main thread. */
    private static String versionShown(MainActivity main) {
        TextView subtitle = main.getSettingsBinding().subtitle;
        // Up to 200 rounds of 10 ms, about two seconds; the sleep gives the background thread real
        // time and the idle runs the main-thread post. If nothing arrives, the empty text is
        // returned.
        for (int i = 0; i < 200 && subtitle.getText().length() == 0; i++) {
            SystemClock.sleep(10);
            idle();
        }
        return subtitle.getText().toString();
    }

    private static int uiNight(Activity activity) {
        // Keeps only the night bits of uiMode, so the result compares directly with
        // UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO.
        return activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    private static boolean popupAfterCall(MainActivity main) {
        // Reads the stored flag, false when it was never written.
        return main.getSettings().getPreferences().getBoolean("key_popup_after_call", false);
    }

    private static View snackbarAction(View view) {
        // Depth-first search of the view tree; isShown also needs every ancestor visible, so a
        // hidden snackbar gives null.
        if (view.getId() == com.google.android.material.R.id.snackbar_action && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = snackbarAction(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
