package com.lorvirio.clock.time.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorvirio.clock.time.alarmclock.activity.AddAlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.HandleCalls;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.activity.SelectionActivity;
import com.lorvirio.clock.time.alarmclock.activity.ShowAfterCallActivity;
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.function.BooleanSupplier;

import ads.AdManager;
import alarms.AlarmStateHelper;
import app.clock.AlarmUpdateHandler;
import app.databinding.AfterCallBinding;
import app.model.AlarmInstance;
import app.util.AdState;

/**
 * Voice actions (HandleCalls: dismiss with its search modes and the picker, snooze) and the
 * after-call screen that the phone-state receiver of the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAndAfterCallTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        ShadowAlarmManager.setAutoSchedule(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AdManager.nativeAds.clear();
    }

    @After
    public void tearDown() throws Exception {
        BackgroundWork.finish();
        AdManager.nativeAds.clear();
    }

    /** The scenario: two alarms match a dismiss intent, the picker shows both, a tap dismisses the chosen one. */
    @Test
    public void dismissWithTwoMatchesOpensPickerAndTapDismissesTheChosenAlarm() {
        Alarm gym = save(30, "Gym");
        Alarm work = save(90, "Work");

        voice(new Intent(AlarmClock.ACTION_DISMISS_ALARM));
        Intent pick = picker();
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, pick).setup().get();
        ListView list = selection.getListView();
        assertEquals(2, list.getAdapter().getCount());
        int position = label(list, 0).equals("Gym") ? 0 : 1;
        assertEquals("Work", label(list, 1 - position));

        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        assertTrue(selection.isFinishing());
        waitFor(() -> !enabled(gym));
        assertNull(instance(gym));
        assertTrue(enabled(work));
        assertNotNull(instance(work));

        // The Dismiss button only closes the picker.
        selection = Robolectric.buildActivity(SelectionActivity.class, pick).setup().get();
        selection.findViewById(R.id.dismiss).performClick();
        assertTrue(selection.isFinishing());
        assertTrue(enabled(work));
    }

    /** Search modes: next, label and time (12-hour) with one match dismiss it at once; several matches by time go to the picker; "all" dismisses every match. */
    @Test
    public void searchModesDismissTheMatchingAlarmsOrAskWhenSeveralMatch() {
        Alarm gym = save(30, "Gym");
        Alarm work = save(90, "Work");
        Alarm late = save(150, "Late");
        Alarm off = retime(save(10, "Off"), late, false);

        voice(dismiss(AlarmClock.ALARM_SEARCH_MODE_NEXT));
        waitFor(() -> !enabled(gym));
        assertTrue(enabled(work));

        voice(dismiss(AlarmClock.ALARM_SEARCH_MODE_LABEL).putExtra(AlarmClock.EXTRA_MESSAGE, "work"));
        waitFor(() -> !enabled(work));
        assertTrue(enabled(late));
        assertNull(shadowOf(app).getNextStartedActivity());

        // "Late" and the switched-off "Off" share a time, asked for in 12-hour form; only the enabled one is dismissed.
        voice(dismiss(AlarmClock.ALARM_SEARCH_MODE_TIME).putExtra(AlarmClock.EXTRA_HOUR, (late.getHour() + 11) % 12 + 1)
                .putExtra(AlarmClock.EXTRA_MINUTES, late.getMinutes()).putExtra(AlarmClock.EXTRA_IS_PM, late.getHour() >= 12));
        waitFor(() -> !enabled(late));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(enabled(off));

        Alarm first = save(30, "First");
        Alarm second = retime(save(10, "Second"), first, true);
        voice(dismiss(AlarmClock.ALARM_SEARCH_MODE_TIME).putExtra(AlarmClock.EXTRA_HOUR, first.getHour())
                .putExtra(AlarmClock.EXTRA_MINUTES, first.getMinutes()));
        assertEquals(2, picker().getParcelableArrayExtra("com.lorvirio.clock.time.alarmclock.EXTRA_ALARMS").length);

        voice(dismiss(AlarmClock.ALARM_SEARCH_MODE_ALL));
        waitFor(() -> !enabled(first) && !enabled(second));
        assertTrue(AlarmInstance.getInstances(app.getContentResolver(), null).isEmpty());
    }

    /** The scenario: a snooze intent snoozes the firing alarm and leaves the others. */
    @Test
    public void snoozeIntentSnoozesTheFiringAlarm() {
        Alarm ringing = save(1, "Ringing");
        Alarm later = save(120, "Later");
        AlarmInstance firing = AlarmInstance.getInstanceByAlarmId(app.getContentResolver(), ringing.getId());
        SystemClock.setCurrentTimeMillis(firing.getAlarmTime().getTimeInMillis());
        idle();
        assertEquals(AlarmStateHelper.FIRED_STATE, instance(ringing).alarmState);
        int laterState = instance(later).alarmState;

        voice(new Intent(AlarmClock.ACTION_SNOOZE_ALARM));
        waitFor(() -> instance(ringing).alarmState == AlarmStateHelper.SNOOZE_STATE);
        long snoozeEnd = instance(ringing).getAlarmTime().getTimeInMillis();
        long fromNow = snoozeEnd - System.currentTimeMillis();
        assertTrue(fromNow > 9 * 60000L && fromNow <= 10 * 60000L);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.alarm_is_snoozed, DateFormat.getTimeFormat(app).format(new Date(snoozeEnd))),
                ShadowToast.getTextOfLatestToast());
        assertEquals(laterState, instance(later).alarmState);
    }

    /** The scenario: with the setting on, an ended call opens the after-call screen with the preloaded native ad; its buttons close it and add an alarm. */
    @Test
    public void endedCallOpensAfterCallScreenWithNativeAdAndItsButtonsWork() {
        // A network with internet access is up, and the ad config names an after-call native ad unit.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        AdState.sharedPreferences.edit().putString("adsDataV1", "{\"googleNativeAfterCall\":\"unit\"}").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        MainActivity main = mainWithPopupAfterCall();
        shadowOf(app).clearNextStartedActivities();

        call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowAfterCallActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue((shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ShowAfterCallActivity screen = Robolectric.buildActivity(ShowAfterCallActivity.class, shown).setup().get();
        AfterCallBinding views = (AfterCallBinding) screen.binding.getValue();
        assertTrue(views.callText.getText().toString().contains(DateFormat.getTimeFormat(app).format(new Date())));
        assertEquals(View.VISIBLE, views.adViewContainer.getVisibility());
        NativeAdView ad = (NativeAdView) views.adViewContainer.getChildAt(0);
        assertEquals("Placeholder ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());

        views.callActions.performClick();
        assertEquals(AddAlarmActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        screen = Robolectric.buildActivity(ShowAfterCallActivity.class, shown).setup().get();
        ((AfterCallBinding) screen.binding.getValue()).callIcon.performClick();
        assertTrue(screen.isFinishing());
        assertFalse(main.isFinishing());
    }

    /** Rules: a missed call opens nothing; an outgoing call does; nothing opens with the setting off; without an ad the ad frame hides. */
    @Test
    public void afterCallScreenOnlyForAnsweredOrPlacedCallsWithTheSettingOn() {
        MainActivity main = mainWithPopupAfterCall();
        shadowOf(app).clearNextStartedActivities();

        call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE);
        assertNull(shadowOf(app).getNextStartedActivity());

        call(TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowAfterCallActivity.class.getName(), shown.getComponent().getClassName());
        ShowAfterCallActivity screen = Robolectric.buildActivity(ShowAfterCallActivity.class, shown).setup().get();
        assertEquals(View.GONE, ((AfterCallBinding) screen.binding.getValue()).adViewContainer.getVisibility());

        main.getSettingsBinding().thirdRowText.performClick();
        assertFalse(main.getSettings().getPreferences().getBoolean("key_popup_after_call", true));
        call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The main screen, with the popup-after-call row switched on (both permissions granted). */
    private MainActivity mainWithPopupAfterCall() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.getSettingsBinding().thirdRowText.performClick();
        assertTrue(main.getSettings().getPreferences().getBoolean("key_popup_after_call", false));
        return main;
    }

    /** The system's phone-state broadcasts, one per state. */
    private void call(String... states) {
        for (String state : states) {
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state));
            idle();
        }
    }

    private static Intent dismiss(String mode) {
        return new Intent(AlarmClock.ACTION_DISMISS_ALARM).putExtra(AlarmClock.EXTRA_ALARM_SEARCH_MODE, mode);
    }

    /** Sends a voice intent to HandleCalls, which closes at once and leaves its work to a background thread. */
    private void voice(Intent intent) {
        shadowOf(app).clearNextStartedActivities();
        assertTrue(Robolectric.buildActivity(HandleCalls.class, intent).setup().get().isFinishing());
    }

    /** Waits until the background work started the picker, and returns its intent. */
    private Intent picker() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), pick.getComponent().getClassName());
        return pick;
    }

    /** An enabled one-shot alarm minutesAhead from now, saved through the alarm store. */
    private Alarm save(int minutesAhead, String label) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutesAhead);
        Alarm alarm = new Alarm();
        alarm.setHour(at.get(Calendar.HOUR_OF_DAY));
        alarm.setMinutes(at.get(Calendar.MINUTE));
        alarm.setEnabled(true);
        alarm.setLabel(label);
        new AlarmUpdateHandler(app, null).addAlarm(alarm, false);
        waitFor(() -> alarm.getId() != -1 && instance(alarm) != null);
        return alarm;
    }

    /** Gives the alarm the time of another one, switched on or off, through the alarm store. */
    private Alarm retime(Alarm alarm, Alarm like, boolean enabled) {
        alarm.setHour(like.getHour());
        alarm.setMinutes(like.getMinutes());
        alarm.setEnabled(enabled);
        new AlarmUpdateHandler(app, null).updateAlarm(alarm, false, false);
        waitFor(() -> {
            AlarmInstance now = instance(alarm);
            return enabled ? now != null && now.mMinute == like.getMinutes() : now == null;
        });
        return alarm;
    }

    private AlarmInstance instance(Alarm alarm) {
        return AlarmInstance.getInstanceByAlarmId(app.getContentResolver(), alarm.getId());
    }

    private boolean enabled(Alarm alarm) {
        return Alarm.getAlarm(app.getContentResolver(), alarm.getId()).getEnabled();
    }

    private static String label(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.label)).getText().toString();
    }

    /** Polls a condition that background threads make true, running the main thread's work meanwhile. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.getAsBoolean()) {
                idle();
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    private static void idle() {
        for (int i = 0; i < 3; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }
}
