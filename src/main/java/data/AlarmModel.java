package data;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

/** The alarm sub-model built in Application.onCreate: the default ringtone that new alarms take. */
public final class AlarmModel {
    public final Context context;
    public final SharedPreferences prefs;
    public final NotificationModel notificationModel;

    public AlarmModel(Context context, SharedPreferences prefs, NotificationModel notificationModel) {
        this.context = context;
        this.prefs = prefs;
        this.notificationModel = notificationModel;
    }

    /** The stored default alarm ringtone, else the system's default alarm sound. */
    public Uri getDefaultAlarmRingtoneUri() {
        String uri = prefs.getString("default_alarm_ringtone_uri", null);
        return uri == null ? Settings.System.DEFAULT_ALARM_ALERT_URI : Uri.parse(uri);
    }
}
