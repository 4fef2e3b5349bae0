/*
 * Builds and posts the status-bar notifications for one alarm instance, each under the instance's
 * own id, so a later show call replaces the earlier one and cancel removes whichever is up. Each
 * show method starts from the shared builder, which makes sure the channel exists and opens the
 * splash screen on tap. It then adds a title and text, plus a dismiss action or auto-cancel,
 * before posting through the NotificationManager. The ringing notification is only built and
 * handed back to the caller, with snooze and dismiss actions and a full-screen intent to
 * AlarmActivity. Every action is an AlarmStateHelper pending intent that carries the target state.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateFormat;

import androidx.core.app.NotificationCompat;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.activity.AlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;
import com.lorvirio.clock.time.alarmclock.services.AlarmService;

import alarms.AlarmStateHelper;
import app.clock.AlarmUtils;
import app.model.AlarmInstance;

/** The notifications of one alarm instance (upcoming, snoozed, missed, firing), under the instance id. */
public final class AlarmNotifications {
    /** The ringing alarm's notification (AlarmService's foreground one) has an id of its own. */
    public static final int FIRING_NOTIFICATION_ID = 2147483645;

    private AlarmNotifications() {
    }

    /**
     * Narrows the long id to an int, keeping its low 32 bits; the upcoming, snoozed and missed
     * notifications of one instance share this id, so each replaces the last.
     */
    public static int notificationId(AlarmInstance instance) {
        return (int) instance.mId;
    }

    public static void cancel(Context context, AlarmInstance instance) {
        manager(context).cancel(notificationId(instance));
    }

    /** Before the alarm: its time and label, with "dismiss" to skip it. */
    public static void showUpcoming(Context context, AlarmInstance instance) {
        // Ongoing, so it cannot be swiped away; the dismiss action moves the instance to the
        // dismissed state through AlarmStateHelper.
        NotificationCompat.Builder builder = builder(context, ChannelRegistry.ALARM_LOW_PRIORITY, instance)
                .setContentTitle(context.getString(R.string.alarm_upcoming))
                .setContentText(AlarmUtils.INSTANCE.formatAlarmLabel(context, instance))
                .setOngoing(true)
                .addAction(0, context.getString(R.string.dismiss),
                        AlarmStateHelper.createStatePendingIntent(context, instance, AlarmStateHelper.DISMISSED_STATE));
        notify(context, instance, builder);
    }

    /** While snoozed: until when, with "dismiss". */
    public static void showSnooze(Context context, AlarmInstance instance) {
        // Formats the snoozed-until time in the device's 12- or 24-hour style.
        String time = DateFormat.getTimeFormat(context).format(instance.getAlarmTime().getTime());
        // An empty label falls back to the generic snoozed text as the title.
        NotificationCompat.Builder builder = builder(context, ChannelRegistry.ALARM_SNOOZE, instance)
                .setContentTitle(instance.mLabel.isEmpty() ? context.getString(R.string.alarm_alert_snoozed_text) : instance.mLabel)
                .setContentText(context.getString(R.string.alarm_is_snoozed, time))
                .setOngoing(true)
                .addAction(0, context.getString(R.string.dismiss),
                        AlarmStateHelper.createStatePendingIntent(context, instance, AlarmStateHelper.DISMISSED_STATE));
        notify(context, instance, builder);
    }

    /** After the alarm rang unanswered until auto-silence. */
    public static void showMissed(Context context, AlarmInstance instance) {
        // Auto-cancel removes it once tapped, and the tap opens the splash screen through the
        // shared builder's content intent.
        NotificationCompat.Builder builder = builder(context, ChannelRegistry.ALARM_HIGH_PRIORITY, instance)
                .setContentTitle(context.getString(R.string.alarm_missed_title))
                .setContentText(AlarmUtils.INSTANCE.formatAlarmLabel(context, instance))
                .setAutoCancel(true);
        notify(context, instance, builder);
    }

    /** The ringing alarm (AlarmService's foreground notification): opens the ringing screen. */
    public static Notification buildFiring(Context context, AlarmInstance instance) {
        // Not built through builder(), so the channel is ensured here; the tap target is the
        // ringing screen, not the splash.
        ensureChannel(context, ChannelRegistry.FIRING);
        Intent show = new Intent(context, AlarmActivity.class)
                .putExtra(AlarmService.EXTRA_INSTANCE_ID, instance.mId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        // Using the instance-based request code keeps one PendingIntent per instance;
        // FLAG_UPDATE_CURRENT refreshes the instance-id extra of an existing one.
        PendingIntent showIntent = PendingIntent.getActivity(context, notificationId(instance), show,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Returned without posting; the full-screen intent lets the system bring up AlarmActivity
        // directly when allowed, for example over the lock screen.
        return new NotificationCompat.Builder(context, ChannelRegistry.FIRING)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setContentTitle(instance.mLabel.isEmpty() ? context.getString(R.string.default_label) : instance.mLabel)
                .setContentText(AlarmUtils.INSTANCE.formatCalendarTime(context, instance.getAlarmTime()))
                .setContentIntent(showIntent)
                .setFullScreenIntent(showIntent, true)
                .addAction(0, context.getString(R.string.snooze),
                        AlarmStateHelper.createStatePendingIntent(context, instance, AlarmStateHelper.SNOOZE_STATE))
                .addAction(0, context.getString(R.string.dismiss),
                        AlarmStateHelper.createStatePendingIntent(context, instance, AlarmStateHelper.DISMISSED_STATE))
                .build();
    }

    private static NotificationCompat.Builder builder(Context context, String channel, AlarmInstance instance) {
        ensureChannel(context, channel);
        // Request code 0 and a bare intent, so every notification built here shares one
        // PendingIntent to the splash screen.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, channel)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setShowWhen(false)
                .setContentIntent(open);
    }

    private static void notify(Context context, AlarmInstance instance, NotificationCompat.Builder builder) {
        // Posting under an id that is already shown updates that notification in place.
        manager(context).notify(notificationId(instance), builder.build());
    }

    private static void ensureChannel(Context context, String channel) {
        // Channels exist only from Android 8.0 (API 26); below it NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            // Runs on every show, which also renews the channel's name in the current locale.
            ChannelRegistry.createChannel(new NotificationManagerHolder(context), channel);
        }
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
