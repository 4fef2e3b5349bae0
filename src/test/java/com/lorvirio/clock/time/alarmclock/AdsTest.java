package com.lorvirio.clock.time.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.FastSafeIterableMap;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.PlaceholderAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorvirio.clock.time.alarmclock.activity.AddAlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.AlarmSettingsActivity;
import com.lorvirio.clock.time.alarmclock.activity.LanguageActivity;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.activity.ShowAfterCallActivity;
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;
import com.lorvirio.clock.time.alarmclock.activity.StopwatchSettingsActivity;
import com.lorvirio.clock.time.alarmclock.activity.TimerSettingsActivity;
import com.lorvirio.clock.time.alarmclock.admodule.AdsResponse;
import com.lorvirio.clock.time.alarmclock.admodule.GAppOpen;
import com.lorvirio.clock.time.alarmclock.admodule.NativeAdEvent;
import com.lorvirio.clock.time.alarmclock.fragments.AddAlarmFragment;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ads.AdManager;
import ads.LayoutStyle;
import ads.NativeAdCallback;
import app.util.AdState;
import kotlin.Unit;

/**
 * Ads as users meet them, through the Google Mobile Ads and Remote Config stand-ins: the config,
 * the splash and resume app-open ads, banners, interstitials and native ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Application app;

    @Before
    public void freshProcess() {
        app = RuntimeEnvironment.getApplication();
        // The ad state is kept in static fields, which a new process starts without.
        AdState.adClicked = AdState.fullScreenAdShowing = AdState.skipNextAppOpen = AdState.skipAppOpenOnce = false;
        AdState.interRequestCount = AdState.clickCounter = 0;
        AdManager.interstitialAd = null;
        AdManager.isInterstitialLoading = false;
        AdManager.adListener = null;
        AdManager.adViews.clear();
        AdManager.nativeAds.clear();
        AdManager.appOpenAds.clear();
    }

    @After
    public void tearDown() throws Exception {
        BackgroundWork.finish();
        PlaceholderAds.failLoads = false;
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
    }

    /** The scenario, loads succeeding: app-open ad on the splash, a banner, one interstitial per session. */
    @Test
    public void splashShowsAppOpenAdThenBannerAndOneInterstitialPerSessionBeforeTheAction() {
        online("googleAppOpenSplash", "splash", "googleInterstitial", "inter", "googleBanner", "banner",
                "interPrSession", 1, "adsClick", 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GAppOpen appOpen = appOpen();
        // Loaded, shown over the splash and closed: the splash moved on well before its 6 s timeout.
        assertNotEquals(0L, appOpen.loadTimeMillis);
        assertNull(appOpen.appOpenAd);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class,
                next(splash, LanguageActivity.class)).setup().get();
        language.binding.labelText.performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(language, MainActivity.class)).setup().get();
        idle();
        assertTrue(main.getMainBinding().adViewContainer.getChildAt(0) instanceof AdView);

        // The interstitial preloaded at the splash shows over a loading dialog, then the FAB's action runs.
        main.getMainBinding().fab.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());
        assertNull(AdManager.interstitialAd);
        next(main, AddAlarmActivity.class);

        // interPrSession 1: no second interstitial is loaded, so the next tap goes on at once.
        main.getMainBinding().fab.performClick();
        assertTrue(loading == ShadowDialog.getLatestDialog());
        next(main, AddAlarmActivity.class);
        assertEquals(1, AdState.interRequestCount);
    }

    /** The scenario, loads failing: the splash times out, and every action goes on without an ad. */
    @Test
    public void failedLoadsLetTheSplashTimeOutAndEveryActionGoOn() {
        PlaceholderAds.failLoads = true;
        online("googleAppOpenSplash", "splash", "googleInterstitial", "inter", "googleBanner", "banner",
                "googleNativeAfterCall", "native", "adsClick", 1);
        List<NativeAdEvent> events = new ArrayList<>();
        Object subscriber = new EventCatcher(events);
        EventBus.getDefault().register(subscriber);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper(5900, TimeUnit.MILLISECONDS);
            assertNull(shadowOf(splash).getNextStartedActivity());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next(splash, LanguageActivity.class);
            // The after-call native ad's failure is told on the event bus.
            assertEquals(1, events.size());
            assertFalse(events.get(0).isLoaded());
            assertEquals("nativeAfterCall", events.get(0).getUniqueKey());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(0, main.getMainBinding().adViewContainer.getChildCount());
        main.getMainBinding().fab.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        AddAlarmActivity editor = Robolectric.buildActivity(AddAlarmActivity.class,
                next(main, AddAlarmActivity.class)).setup().get();
        // From the second save on, the editor asks for an interstitial; without one it saves and closes at once.
        main.getSettings().getPreferences().edit().putBoolean("KEY_INTER_SHOWN", true).commit();
        save(editor);
        assertTrue(editor.isFinishing());
        waitForAlarms(1);
    }

    /** Launched again in the same session while the resume ad is held, the splash moves on when that ad may not show. */
    @Test
    public void splashLaunchedAgainMovesOnWhenTheHeldAdMayNotShow() {
        online("googleAppOpenSplash", "splash", "googleAppOpenResume", "resume");
        next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LanguageActivity.class);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(appOpen().isAdAvailable());
        // The first splash's ad was the first of every adsClick (6) tries: this try shows none.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        next(again, LanguageActivity.class);
        assertTrue(appOpen().isAdAvailable());
    }

    /** Remote Config's values are kept as JSON under adsDataV1; absent keys keep the defaults, and adsStatus false stops every ad. */
    @Test
    public void configKeepsDefaultsForAbsentKeysAndAdsStatusOffStopsAllAds() {
        online();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LanguageActivity.class);
        assertNull(AdState.sharedPreferences.getString("adsDataV1", null));
        assertEquals(new AdsResponse(), AdState.adsConfig());

        online("adsStatus", false, "googleAppOpenSplash", "splash", "googleInterstitial", "inter",
                "googleBanner", "banner", "interPrSession", 3);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AdsResponse config = AdState.adsConfig();
        assertFalse(config.getAdsStatus());
        assertEquals("banner", config.getGoogleBanner());
        assertEquals(3, config.getInterPrSession());
        assertEquals(6, config.getAdsClick());
        // Nothing is loaded: the splash moves on at once and no interstitial is requested.
        next(splash, LanguageActivity.class);
        assertEquals(0L, appOpen().loadTimeMillis);
        assertEquals(0, AdState.interRequestCount);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(0, main.getMainBinding().adViewContainer.getChildCount());
    }

    /** Back in the foreground, the resume ad shows over the app, but not after a skip flag or over the after-call screen. */
    @Test
    public void appOpenAdOnReturnToForegroundUnlessSkippedOrOverAfterCallScreen() throws Exception {
        // Android starts the manifest's startup provider (process lifecycle) before the app runs.
        Robolectric.setupContentProvider(InitializationProvider.class);
        forgetEarlierTestsApps();
        online("googleAppOpenSplash", "splash", "googleAppOpenResume", "resume");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        splash.pause().stop().destroy();
        GAppOpen appOpen = appOpen();
        // The resume ad is loaded 10 s after the splash ad closed.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(appOpen.isAdAvailable());

        leaveAndReturn(main);
        assertNull(appOpen.appOpenAd);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(appOpen.isAdAvailable());

        // Rating the app leaves for the store: the return shows no ad, once.
        main.get().getSettingsBinding().fourthRowText.performClick();
        assertTrue(AdState.skipNextAppOpen);
        leaveAndReturn(main);
        assertTrue(appOpen.isAdAvailable());
        assertFalse(AdState.skipNextAppOpen);

        // A call ended while the app was away: its screen comes up without the ad.
        main.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ActivityController<ShowAfterCallActivity> afterCall = Robolectric.buildActivity(ShowAfterCallActivity.class).setup();
        idle();
        assertTrue(appOpen.isAdAvailable());
        afterCall.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Each screen that asks for a banner shows it, pauses it with the screen and shows one again on resume. */
    @Test
    public void bannerOnEachScreenPausedAndResumedWithIt() {
        online("googleBanner", "banner");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Class<?>[] screens = {MainActivity.class, AddAlarmActivity.class, AlarmSettingsActivity.class,
                TimerSettingsActivity.class, StopwatchSettingsActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<Activity>) screen).setup();
            idle();
            FrameLayout box = controller.get().findViewById(R.id.adViewContainer);
            assertEquals(screen.getSimpleName(), 1, box.getChildCount());
            AdView banner = (AdView) box.getChildAt(0);
            controller.pause();
            assertTrue(screen.getSimpleName(), banner.isPaused());
            controller.resume();
            idle();
            assertFalse(((AdView) box.getChildAt(0)).isPaused());
        }
        // The rating dialog shown on leaving the main screen carries a banner too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        FrameLayout box = ShadowDialog.getLatestDialog().findViewById(R.id.banner_ad);
        assertTrue(box.getChildAt(0) instanceof AdView);
    }

    /** adsClick 2: every second tap may show the interstitial; the editor's save shows it (from the second save) before saving. */
    @Test
    public void interstitialOnEveryAdsClickthTapAndBeforeTheSecondSave() {
        online("googleInterstitial", "inter", "adsClick", 2);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.getMainBinding().fab.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AddAlarmActivity first = Robolectric.buildActivity(AddAlarmActivity.class,
                next(main, AddAlarmActivity.class)).setup().get();
        // Closing the ad loaded the next one; this tap is not one that shows it.
        Object reloaded = AdManager.interstitialAd;
        ShadowDialog.reset();
        main.getMainBinding().fab.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        AddAlarmActivity second = Robolectric.buildActivity(AddAlarmActivity.class,
                next(main, AddAlarmActivity.class)).setup().get();
        assertTrue(reloaded != null && reloaded == AdManager.interstitialAd);

        save(first);
        assertTrue(first.isFinishing());
        save(second);
        assertFalse(second.isFinishing());
        idle();
        assertTrue(second.isFinishing());
        assertTrue(reloaded != AdManager.interstitialAd);
        waitForAlarms(2);
    }

    /** A native ad loaded for a frame fills it with the large layout; each of the four layouts binds the ad's assets. */
    @Test
    public void nativeAdFillsItsFrameAndEachLayoutBindsTheAd() {
        Activity screen = Robolectric.buildActivity(ShowAfterCallActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(screen);
        new AdLoader.Builder(screen, "native").forNativeAd(new NativeAdCallback(screen, frame, "key")).build()
                .loadAd(new AdRequest.Builder().build());
        idle();
        NativeAd ad = (NativeAd) AdManager.nativeAds.get("key");
        assertEquals(Boolean.FALSE, AdManager.appOpenAds.get("key"));
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0).findViewById(R.id.ad_media) != null);
        for (LayoutStyle style : LayoutStyle.values()) {
            AdManager.populateNativeAd(screen, style, frame, ad);
            assertEquals(1, frame.getChildCount());
            NativeAdView view = (NativeAdView) frame.getChildAt(0);
            assertEquals(ad.getHeadline(), ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
            // The placeholder has no body, call to action or icon.
            assertEquals(View.INVISIBLE, view.findViewById(R.id.ad_body).getVisibility());
            assertEquals(View.INVISIBLE, view.findViewById(R.id.ad_call_to_action).getVisibility());
            assertEquals(View.GONE, view.findViewById(R.id.ad_icon).getVisibility());
            assertEquals(style.ordinal() < 2, view.findViewById(R.id.ad_media) != null);
        }
    }

    /** Receives the native-ad events that the app posts. */
    public static final class EventCatcher {
        private final List<NativeAdEvent> events;

        EventCatcher(List<NativeAdEvent> events) {
            this.events = events;
        }

        @Subscribe
        public void onEvent(NativeAdEvent event) {
            events.add(event);
        }
    }

    /** A network with validated internet access, and Remote Config holding these key/value pairs. */
    private void online(Object... pairs) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), caps);
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], pairs[i + 1]);
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    private GAppOpen appOpen() {
        return ((com.lorvirio.clock.time.alarmclock.helpers.Application) app).getAppOpenAd();
    }

    /**
     * The process lifecycle is a static singleton that outlives each test's app: drops the ad
     * observers that the apps of earlier tests left on it, as a new process has none.
     */
    @SuppressWarnings("unchecked")
    private void forgetEarlierTestsApps() throws Exception {
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Field field = LifecycleRegistry.class.getDeclaredField("observerMap");
        field.setAccessible(true);
        List<LifecycleObserver> stale = new ArrayList<>();
        ((FastSafeIterableMap<LifecycleObserver, ?>) field.get(registry)).forEachWithAdditions(entry -> {
            if (entry.getKey() instanceof GAppOpen && entry.getKey() != appOpen()) {
                stale.add(entry.getKey());
            }
            return Unit.INSTANCE;
        });
        stale.forEach(registry::removeObserver);
    }

    /** The user leaves the app and comes back to the same screen. */
    private static void leaveAndReturn(ActivityController<?> screen) {
        screen.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.restart().resume();
        idle();
    }

    /** Saves a new alarm, every permission the save asks for being granted already. */
    private void save(AddAlarmActivity editor) {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(AlarmManager.class)).setCanScheduleExactAlarms(true);
        AddAlarmFragment form = (AddAlarmFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        form.getBinding().saveButton.performClick();
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The alarm store saves on its worker thread. */
    private void waitForAlarms(int count) {
        for (int i = 0; i < 300 && Alarm.getAlarms(app.getContentResolver(), null).size() != count; i++) {
            idle();
            SystemClock.sleep(10);
        }
        assertEquals(count, Alarm.getAlarms(app.getContentResolver(), null).size());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
