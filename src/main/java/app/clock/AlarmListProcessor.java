/*
 * Collects into matchedAlarms the candidates a voice dismiss request names, by the intent's search
 * mode. Only the next-alarm branch clears the list, so in every other mode a second run appends
 * the same alarms again. The time and label branches compare alarm fields directly. The next-alarm
 * branch looks up each alarm's instance through the content resolver and keeps all alarms tied for
 * the earliest ring time.
 */
package app.clock;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;

import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;

import java.util.ArrayList;
import java.util.List;

import app.model.AlarmInstance;

/**
 * Picks, among the candidate alarms, those a voice "dismiss alarm" intent means by its search
 * mode: by time (hour, minutes, optional pm), by label, the next one to ring, or all. Without a
 * search mode every candidate matches.
 */
public final class AlarmListProcessor implements Runnable {
    public final Context context;
    public final List<Alarm> alarms;
    public final Intent intent;
    public final Activity activity;
    public final ArrayList<Alarm> matchedAlarms = new ArrayList<>();

    public AlarmListProcessor(Context context, List<Alarm> alarms, Intent intent, Activity activity) {
        this.context = context;
        this.alarms = alarms;
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public void run() {
        String mode = intent.getStringExtra(AlarmClock.EXTRA_ALARM_SEARCH_MODE);
        if (AlarmClock.ALARM_SEARCH_MODE_TIME.equals(mode)) {
            // A missing hour yields -1 and missing minutes yield 0.
            int hour = intent.getIntExtra(AlarmClock.EXTRA_HOUR, -1);
            int minutes = intent.getIntExtra(AlarmClock.EXTRA_MINUTES, 0);
            if (intent.hasExtra(AlarmClock.EXTRA_IS_PM)) {
                // With the pm flag, hour 7 and pm true give 7 % 12 + 12 = 19, hour 12 and pm false
                // give 0, and a missing hour -1 with pm true becomes 11.
                hour = hour % 12 + (intent.getBooleanExtra(AlarmClock.EXTRA_IS_PM, false) ? 12 : 0);
            }
            for (Alarm alarm : alarms) {
                if (alarm.getHour() == hour && alarm.getMinutes() == minutes) {
                    matchedAlarms.add(alarm);
                }
            }
        } else if (AlarmClock.ALARM_SEARCH_MODE_LABEL.equals(mode)) {
            String label = intent.getStringExtra(AlarmClock.EXTRA_MESSAGE);
            for (Alarm alarm : alarms) {
                // A null label matches nothing; otherwise case is ignored.
                if (label != null && alarm.getLabel().equalsIgnoreCase(label)) {
                    matchedAlarms.add(alarm);
                }
            }
        } else if (AlarmClock.ALARM_SEARCH_MODE_NEXT.equals(mode)) {
            ContentResolver resolver = context.getContentResolver();
            // Alarms with no instance are skipped, so if none has one the list stays empty.
            long earliest = Long.MAX_VALUE;
            for (Alarm alarm : alarms) {
                AlarmInstance instance = AlarmInstance.getInstanceByAlarmId(resolver, alarm.getId());
                if (instance == null) {
                    continue;
                }
                long time = instance.getAlarmTime().getTimeInMillis();
                if (time < earliest) {
                    earliest = time;
                    matchedAlarms.clear();
                }
                // For ring times 9:00, 8:00, 8:00 the first 8:00 clears the 9:00 match and the
                // second is added as a tie.
                if (time == earliest) {
                    matchedAlarms.add(alarm);
                }
            }
        } else {
            // No mode or an unrecognised one matches every candidate.
            matchedAlarms.addAll(alarms);
        }
        DebugLog.log("Alarms matched by " + mode + ": " + matchedAlarms.size());
    }
}
