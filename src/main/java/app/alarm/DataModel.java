package app.alarm;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.lorvirio.clock.time.alarmclock.modelClass.City;
import com.lorvirio.clock.time.alarmclock.modelClass.Lap;
import com.lorvirio.clock.time.alarmclock.modelClass.Stopwatch;
import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import com.lorvirio.clock.time.alarmclock.modelClass.Weekdays;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.alarm.settings.ProviderFactory;
import app.clock.ActionScheduler;
import data.AlarmModel;
import data.TimeModel;
import data.NotificationModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import settings.SilentSettingsModel;
import work.state.BooleanPreference;
import data.RingtoneModel;

/**
 * The app-wide data model: one lazily built instance that holds the sub-models wired by
 * Application.onCreate and hands calls on to them. The static getters are the several names
 * callers use for the same instance.
 */
public final class DataModel {

    /** Lazy holder of the single instance (ProviderFactory kind 1 builds it). */
    public static final Lazy instance = LazyKt.lazy(new ProviderFactory(1));
    public static final Lazy scope = instance;
    public static final Lazy appScope = instance;
    public static final Lazy instanceDelegate = instance;
    public static final Lazy lazyInstance = instance;
    public static final Lazy INSTANCE = instance;

    private static ExecutorService taskRunner;
    private static ActionScheduler actionScheduler;

    public Context context;
    public TimeModel timeModel;
    public NotificationModel mNotificationModel;
    public RingtoneModel mRingtoneModel;
    public SettingsModel settingsModel;
    public BooleanPreference booleanPreference;
    public SilentSettingsModel silentSettingsModel;
    public CityStore mCityModel;
    public TimerModel timerModel;
    public AlarmModel alarmModel;
    private StopwatchModel stopwatchModel;

    public static DataModel getInstance() {
        return (DataModel) instance.getValue();
    }

    public static DataModel dataModel() {
        return getInstance();
    }

    public static DataModel getDataModel() {
        return getInstance();
    }

    public static DataModel current() {
        return getInstance();
    }

    public static DataModel appStateModel() {
        return getInstance();
    }

    /** Background executor for work that must leave the main thread. */
    public static synchronized ExecutorService getTaskRunner() {
        if (taskRunner == null) {
            taskRunner = Executors.newSingleThreadExecutor();
        }
        return taskRunner;
    }

    public static synchronized ActionScheduler scheduler() {
        if (actionScheduler == null) {
            actionScheduler = new ActionScheduler(new Handler(Looper.getMainLooper()));
        }
        return actionScheduler;
    }

    /** The models are only touched on the main thread. */
    public static void enforceMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    public static void checkMainThread() {
        enforceMainThread();
    }

    public static void checkState() {
        enforceMainThread();
    }

    public static void ensureInitialized() {
        enforceMainThread();
    }

    public static void init() {
        enforceMainThread();
    }

    // Other names under which the sub-models are read (Kotlin sees them as properties).

    public TimeModel getContextHolder() {
        return timeModel;
    }

    public void setContextHolder(TimeModel holder) {
        this.timeModel = holder;
    }

    public CityStore getCityStore() {
        return mCityModel;
    }

    public void setCityStore(CityStore cityStore) {
        this.mCityModel = cityStore;
    }

    public SettingsModel getSettings() {
        return settingsModel;
    }

    public SettingsModel getMSettingsModel() {
        return settingsModel;
    }

    /** The stopwatch model is built on first use from the settings preferences, again once the application context changes. */
    public StopwatchModel getStopwatchModel() {
        if (stopwatchModel == null || stopwatchModel.context != context) {
            stopwatchModel = new StopwatchModel(context, settingsModel.prefs, mNotificationModel);
        }
        return stopwatchModel;
    }

    public Weekdays.Order getWeekdayOrder() {
        return settingsModel.getWeekdayOrder();
    }

    /** May be null until the title loader has filled the cache for this uri. */
    public String getRingtoneTitle(Uri uri) {
        return mRingtoneModel.getRingtoneTitle(uri);
    }

    /** Fills the ringtone title cache with the titles of the system alarm sounds. */
    public void loadRingtoneTitles() {
        Map titles = (Map) mRingtoneModel.titleCache;
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(RingtoneManager.TYPE_ALARM);
        Cursor cursor = manager.getCursor();
        try {
            while (cursor.moveToNext()) {
                Uri uri = manager.getRingtoneUri(cursor.getPosition());
                String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                synchronized (titles) {
                    titles.put(uri, title);
                }
            }
        } finally {
            cursor.close();
        }
    }

    public Uri getAlarmRingtoneUri() {
        return alarmModel.getDefaultAlarmRingtoneUri();
    }

    public String timerToneTitle() {
        return getRingtoneTitle(timerModel.getRingtoneUri());
    }

    public List<City> getCities() {
        return mCityModel.getSelectedCities();
    }

    public Timer getTimer(int id) {
        for (Object timer : timerModel.getTimers()) {
            if (((Timer) timer).getId() == id) {
                return (Timer) timer;
            }
        }
        return null;
    }

    public void addTimer(Object unused, Timer timer) {
        timerModel.addTimer(timer);
    }

    public void saveTimer(Object unused, Timer timer) {
        addTimer(unused, timer);
    }

    /** Called by the row's reset button (TimerLayoutAction 1), after the stopped layout shows: resets the timer. */
    public void resetTimer(Timer timer) {
        timerModel.resetTimer(timer);
    }

    public Stopwatch getStopwatch() {
        return getStopwatchModel().snapshot();
    }

    /** Null when the stopwatch is not running. */
    public Lap addLap() {
        return getStopwatchModel().addLap();
    }

    public long getLapTime(long totalTime) {
        return getStopwatchModel().getCurrentLapTime(totalTime);
    }

    public void setInForeground(boolean inForeground) {
        mNotificationModel.setApplicationInForeground(inForeground);
    }
}
