/*
 * Keeps every timer in preferences under per-id keys plus a set of ids, loaded on first use in
 * ascending id order, with later additions appended. A successful add, update or remove persists
 * the change and re-arms or cancels the single AlarmManager alarm. It then refreshes the ongoing
 * notification (after a removal only when the timer was not expired) and finally calls the
 * listeners. Starting, pausing, resetting and expiring all pass the resulting Timer through
 * updateTimer. When no expired timer remains, TimerService is stopped. The alarm and notification
 * steps read only the in-memory list, so it is changed before them.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import com.lorvirio.clock.time.alarmclock.services.TimerService;

import app.clock.AlarmUtils;
import data.NotificationModel;
import listener.TimerChangeListener;
import data.RingtoneModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Owns the timers: keeps them in preferences, schedules the next expiry with AlarmManager, posts
 * the running-timers notification and tells listeners about every change.
 */
public final class TimerModel {

    public static final String CHANNEL_ID = "TimerModelNotification";
    /**
     * The same fixed id is used by notify and cancel, so each post replaces the previous
     * notification and one cancel removes it.
     */
    private static final int NOTIFICATION_ID = 2147483645;

    public final Context context;
    public final SharedPreferences prefs;
    public final RingtoneModel ringtoneModel;
    public final NotificationModel notificationModel;
    public final List<TimerChangeListener> listeners = new ArrayList<>();

    /**
     * Null until mutableTimers first loads from preferences; after that the in-memory list is what
     * the saves are written from.
     */
    private List<Timer> timers;

    public TimerModel(Context context, SharedPreferences prefs, RingtoneModel ringtoneModel, NotificationModel notificationModel) {
        this.context = context;
        this.prefs = prefs;
        this.ringtoneModel = ringtoneModel;
        this.notificationModel = notificationModel;
    }

    public void addTimerListener(TimerChangeListener listener) {
        listeners.add(listener);
    }

    public void removeTimerListener(TimerChangeListener listener) {
        listeners.remove(listener);
    }

    public List<Timer> getTimers() {
        // A copy: callers cannot change the model's list, though the Timer objects themselves are
        // shared.
        return new ArrayList<>(mutableTimers());
    }

    public Timer getTimer(int id) {
        for (Timer timer : mutableTimers()) {
            if (timer.getId() == id) {
                return timer;
            }
        }
        return null;
    }

    /** Adds a timer; one that has no id yet (id below 1) gets the next free id. */
    public Timer addTimer(Timer timer) {
        // A positive id already in the list means an update rather than a second entry, and
        // listeners then get timerUpdated, not timerAdded.
        if (timer.getId() > 0 && getTimer(timer.getId()) != null) {
            updateTimer(timer);
            return timer;
        }
        // next_timer_id is moved past whichever id is used, so a caller-supplied id cannot collide
        // with a later one. Example: with next_timer_id 3, a timer with id 0 gets 3 and the
        // counter becomes 4; an unknown timer with id 7 keeps 7 and the counter becomes 8.
        int nextId = prefs.getInt("next_timer_id", 1);
        Timer added = timer.getId() > 0 ? timer : timer.setId(nextId);
        prefs.edit().putInt("next_timer_id", Math.max(nextId, added.getId()) + 1).apply();
        // The list is changed before the saves, because saveTimerIds, the alarm and the
        // notification all read it.
        mutableTimers().add(added);
        saveTimer(added);
        saveTimerIds();
        updateAlarmManager();
        updateNotification();
        for (TimerChangeListener listener : new ArrayList<>(listeners)) {
            listener.timerAdded(added);
        }
        return added;
    }

    public void updateTimer(Timer timer) {
        List<Timer> list = mutableTimers();
        // indexOf relies on Timer.equals to find the stored entry; with no match, nothing is
        // saved, scheduled or reported.
        int index = list.indexOf(timer);
        if (index == -1) {
            return;
        }
        Timer before = list.set(index, timer);
        saveTimer(timer);
        updateAlarmManager();
        updateNotification();
        // A timer leaving the expired state may have been the last one ringing, so the ringing
        // service is stopped once none remains expired.
        if (before.isExpired() && !timer.isExpired()) {
            updateHeadsUpNotification();
        }
        for (TimerChangeListener listener : new ArrayList<>(listeners)) {
            listener.timerUpdated(before, timer);
        }
    }

    public void removeTimer(Timer timer) {
        List<Timer> list = mutableTimers();
        int index = list.indexOf(timer);
        if (index == -1) {
            return;
        }
        // The freed id is not handed out again, because next_timer_id only grows.
        Timer removed = list.remove(index);
        removeSavedTimer(removed.getId());
        saveTimerIds();
        updateAlarmManager();
        // Removing an expired timer may end the ringing, so the service check runs; otherwise the
        // ongoing notification is refreshed.
        if (removed.isExpired()) {
            updateHeadsUpNotification();
        } else {
            updateNotification();
        }
        for (TimerChangeListener listener : new ArrayList<>(listeners)) {
            listener.timerRemoved(removed);
        }
    }

    public void startTimer(Timer timer) {
        // start, pause and reset return the Timer that updateTimer then stores in place of the old
        // entry.
        updateTimer(timer.start());
    }

    public void pauseTimer(Timer timer) {
        updateTimer(timer.pause());
    }

    public void resetTimer(Timer timer) {
        updateTimer(timer.reset());
    }

    /** Called when a timer's alarm fires: the timer starts ringing. */
    public Timer expireTimer(int id) {
        Timer timer = getTimer(id);
        // Returns null for an unknown id and the timer unchanged when it is not running, so a late
        // or repeated alarm changes nothing.
        if (timer == null || !timer.isRunning()) {
            return timer;
        }
        Timer expired = timer.expire();
        updateTimer(expired);
        return expired;
    }

    public List<Timer> getExpiredTimers() {
        List<Timer> expired = new ArrayList<>();
        for (Timer timer : mutableTimers()) {
            if (timer.isExpired()) {
                expired.add(timer);
            }
        }
        return expired;
    }

    /** Resets every ringing timer (the stop action of the ringing notification and the sensors). */
    public void resetExpiredTimers() {
        // Iterates a separate list, so resetting timers while looping does not disturb the loop.
        for (Timer timer : getExpiredTimers()) {
            resetTimer(timer);
        }
    }

    public Uri getRingtoneUri() {
        String uri = prefs.getString(AlarmUtils.KEY_TIMER_RINGTONE, null);
        // With no stored choice, the system default alarm sound is used.
        return uri == null ? getDefaultRingtoneUri() : Uri.parse(uri);
    }

    public void setRingtoneUri(Uri uri) {
        // A null uri throws here.
        prefs.edit().putString(AlarmUtils.KEY_TIMER_RINGTONE, uri.toString()).apply();
    }

    public Uri getDefaultRingtoneUri() {
        return Settings.System.DEFAULT_ALARM_ALERT_URI;
    }

    /** Stops the ringing service once no timer is expired any more. */
    public void updateHeadsUpNotification() {
        // This only stops the service; nothing in this method starts it.
        if (getExpiredTimers().isEmpty()) {
            context.stopService(new Intent(context, TimerService.class));
        }
    }

    /** Shows an ongoing notification while a timer runs or is paused, and removes it otherwise. */
    public void updateNotification() {
        // The provider's result for kind 1 is used as the notification manager.
        NotificationManagerCompat manager = (NotificationManagerCompat) new SystemServiceProvider(this, 1).invoke();
        int active = 0;
        for (Timer timer : mutableTimers()) {
            // Only running and paused timers are counted; the count becomes both the badge number
            // and the title.
            if (timer.isRunning() || timer.isPaused()) {
                active++;
            }
        }
        // With no active timer, or with notifications blocked, any earlier notification is
        // cancelled rather than left stale.
        if (active == 0 || !manager.areNotificationsEnabled()) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // Null when the package has no launcher activity, in which case tapping the notification
        // opens nothing.
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setNumber(active)
                .setCategory(Notification.CATEGORY_ALARM)
                .setContentTitle(String.valueOf(active));
        if (open != null) {
            builder.setContentIntent(AlarmUtils.INSTANCE.getActivityPendingIntent(context, open));
        }
        // A failed post is dropped; the next change to any timer posts again.
        try {
            manager.notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // notification permission withdrawn meanwhile
        }
    }

    /** Sets one alarm for the running timer that expires first, or cancels it. */
    private void updateAlarmManager() {
        // Picks the running timer with the smallest expiration time; on a tie, the earlier one in
        // the list wins.
        Timer next = null;
        for (Timer timer : mutableTimers()) {
            if (timer.isRunning() && (next == null || timer.getExpirationTime() < next.getExpirationTime())) {
                next = timer;
            }
        }
        AlarmManager alarmManager = (AlarmManager) new SystemServiceProvider(this, 0).invoke();
        // The intent is built even when no timer is running, because cancel needs a pending intent
        // that matches the one set earlier.
        Intent intent = TimerService.createTimerExpiredIntent(context, next);
        // Request code 0 and FLAG_UPDATE_CURRENT on every call keep one pending intent, so each
        // set replaces the earlier alarm instead of adding another. FLAG_IMMUTABLE is required for
        // pending intents from Android 12.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // From API 26, a service started from the background must be a foreground service, hence
        // getForegroundService.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 26
                ? PendingIntent.getForegroundService(context, 0, intent, flags)
                : PendingIntent.getService(context, 0, intent, flags);
        if (next == null) {
            alarmManager.cancel(pendingIntent);
            return;
        }
        // Expiration times are on the elapsedRealtime clock, and a time already past is raised to
        // now so the alarm fires at once. The wakeup type with setExactAndAllowWhileIdle lets it
        // fire in Doze.
        long triggerAt = Math.max(SystemClock.elapsedRealtime(), next.getExpirationTime());
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
    }

    private List<Timer> mutableTimers() {
        if (timers == null) {
            timers = new ArrayList<>();
            // Ids are stored as strings in an unordered set. They are parsed, so a non-numeric id
            // throws, and then sorted so the list runs by ascending id.
            Set<String> ids = prefs.getStringSet("timers_list", new HashSet<>());
            List<Integer> sorted = new ArrayList<>();
            for (String id : ids) {
                sorted.add(Integer.parseInt(id));
            }
            java.util.Collections.sort(sorted);
            for (int id : sorted) {
                // Missing keys fall back to a reset timer with length 0, start Long.MIN_VALUE, the
                // full length remaining and an empty label. The state is stored as an ordinal, so
                // reordering Timer.State would change saved timers.
                Timer.State state = Timer.State.values()[prefs.getInt("timer_state_" + id, Timer.State.RESET.ordinal())];
                long length = prefs.getLong("timer_length_" + id, 0L);
                long start = prefs.getLong("timer_start_time_" + id, Long.MIN_VALUE);
                long remaining = prefs.getLong("timer_time_left_" + id, length);
                String label = prefs.getString("timer_label_" + id, "");
                timers.add(new Timer(id, state, length, start, remaining, label));
            }
        }
        return timers;
    }

    private void saveTimer(Timer timer) {
        int id = timer.getId();
        // Writes the five per-id keys; removeSavedTimer must remove the same five, and
        // mutableTimers must read them.
        prefs.edit()
                .putInt("timer_state_" + id, timer.getState().ordinal())
                .putLong("timer_length_" + id, timer.getLength())
                .putLong("timer_start_time_" + id, timer.getLastStartTime())
                .putLong("timer_time_left_" + id, timer.getStoredRemainingTime())
                .putString("timer_label_" + id, timer.getLabel())
                .apply();
    }

    private void removeSavedTimer(int id) {
        prefs.edit()
                .remove("timer_state_" + id)
                .remove("timer_length_" + id)
                .remove("timer_start_time_" + id)
                .remove("timer_time_left_" + id)
                .remove("timer_label_" + id)
                .apply();
    }

    private void saveTimerIds() {
        // A new set is built each time because the set returned by getStringSet must not be
        // modified; putStringSet of a fresh set is what gets persisted.
        Set<String> ids = new HashSet<>();
        for (Timer timer : mutableTimers()) {
            ids.add(String.valueOf(timer.getId()));
        }
        prefs.edit().putStringSet("timers_list", ids).apply();
    }
}
