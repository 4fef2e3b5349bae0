/*
 * Each alarm holds its fields in memory and moves them between three forms: a row read from a
 * cursor, ContentValues written through AlarmProvider's alarms uri, and a Parcel. The cursor
 * constructor and createContentValues use the same column names. The Parcel constructor reads
 * fields in the exact order writeToParcel writes them. Queries go through the
 * alarms_with_instances uri, so instanceState comes from a joined column that a plain cursor may
 * lack. getNextAlarmTime works out the next ring time, and createInstanceAfter turns it into an
 * unsaved AlarmInstance carrying this alarm's id, label, vibrate flag and sound.
 */
package com.lorvirio.clock.time.alarmclock.modelClass;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import com.lorvirio.clock.time.alarmclock.provider.AlarmProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import alarms.AlarmStateHelper;
import app.model.AlarmInstance;

/**
 * One alarm as stored in the alarms table. An id of -1 means not stored yet. instanceState is the
 * state of the alarm's scheduled instance (-1 when it has none), read from alarms_with_instances.
 * Java callers reach the static helpers through Alarm.Companion as well.
 */
public final class Alarm implements Parcelable {

    /**
     * A single instance that forwards to the static helpers.
     */
    public static final Companion Companion = new Companion();

    /**
     * addAlarm overwrites this with the new row id; updateAlarm and deleteAlarm build their uri
     * from it.
     */
    private long id = -1L;
    private boolean enabled;
    private int hour;
    private int minutes;
    private Weekdays daysOfWeek = Weekdays.NONE;
    private boolean vibrate = true;
    private String label = "";
    /**
     * The cursor constructor sets this to null when the ringtone column is null, so callers must
     * allow a null alert.
     */
    private Uri alert = Settings.System.DEFAULT_ALARM_ALERT_URI;
    private boolean deleteAfterUse;
    private int instanceState = -1;

    public Alarm() {
    }

    private Alarm(Cursor c) {
        id = c.getLong(c.getColumnIndexOrThrow("_id"));
        hour = c.getInt(c.getColumnIndexOrThrow("hour"));
        minutes = c.getInt(c.getColumnIndexOrThrow("minutes"));
        daysOfWeek = Weekdays.fromBits(c.getInt(c.getColumnIndexOrThrow("daysofweek")));
        enabled = c.getInt(c.getColumnIndexOrThrow("enabled")) == 1;
        vibrate = c.getInt(c.getColumnIndexOrThrow("vibrate")) == 1;
        label = c.getString(c.getColumnIndexOrThrow("label"));
        String ringtone = c.getString(c.getColumnIndexOrThrow("ringtone"));
        // A null column stays a null uri, matching createContentValues, which stores a null alert
        // as a null column.
        alert = ringtone == null ? null : Uri.parse(ringtone);
        deleteAfterUse = c.getInt(c.getColumnIndexOrThrow("delete_after_use")) == 1;
        // getColumnIndex returns -1 instead of throwing when the joined column is absent, and the
        // state then stays -1.
        int stateColumn = c.getColumnIndex("instance_state");
        instanceState = stateColumn < 0 ? -1 : c.getInt(stateColumn);
    }

    /**
     * Must read fields in the same order as writeToParcel; changing either one alone garbles every
     * field after the change.
     */
    private Alarm(Parcel p) {
        id = p.readLong();
        enabled = p.readInt() == 1;
        hour = p.readInt();
        minutes = p.readInt();
        daysOfWeek = Weekdays.fromBits(p.readInt());
        vibrate = p.readInt() == 1;
        label = p.readString();
        alert = p.readParcelable(Uri.class.getClassLoader());
        deleteAfterUse = p.readInt() == 1;
        instanceState = p.readInt();
    }

    public long getId() {
        return id;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public Weekdays getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(Weekdays daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public boolean getVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        // Null becomes an empty string, so a label set through this setter is never null.
        this.label = label == null ? "" : label;
    }

    public Uri getAlert() {
        return alert;
    }

    public void setAlert(Uri alert) {
        this.alert = alert;
    }

    public boolean getDeleteAfterUse() {
        return deleteAfterUse;
    }

    public void setDeleteAfterUse(boolean deleteAfterUse) {
        this.deleteAfterUse = deleteAfterUse;
    }

    public int getInstanceState() {
        return instanceState;
    }

    /**
     * The first time after now at which this alarm rings: today at hour:minutes if that is still
     * ahead, otherwise tomorrow, moved on to the next repeat day when the alarm repeats.
     */
    public Calendar getNextAlarmTime(Calendar now) {
        // Works on a copy in now's time zone, so the caller's Calendar is left unchanged.
        Calendar next = Calendar.getInstance(now.getTimeZone());
        next.setTimeInMillis(now.getTimeInMillis());
        next.set(Calendar.HOUR_OF_DAY, hour);
        next.set(Calendar.MINUTE, minutes);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A time equal to or before now counts as passed: with now at 07:00:30 and the alarm at
        // 07:00, next becomes 07:00 tomorrow.
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        // A positive distance moves next on by that many days; zero or less keeps the day picked
        // above.
        int days = daysOfWeek.getDistanceToNextDay(next);
        if (days > 0) {
            next.add(Calendar.DAY_OF_YEAR, days);
        }
        return next;
    }

    /** A new, unsaved instance of this alarm at its next time after the given time. */
    public AlarmInstance createInstanceAfter(Calendar time) {
        // The instance is linked through this alarm's id, so it points at a stored row only after
        // addAlarm has set the id.
        AlarmInstance instance = new AlarmInstance(getNextAlarmTime(time), id);
        instance.mLabel = label;
        instance.mVibrate = vibrate;
        instance.mRingtone = alert;
        return instance;
    }

    private static ContentValues createContentValues(Alarm alarm) {
        ContentValues values = new ContentValues();
        values.put("hour", alarm.hour);
        values.put("minutes", alarm.minutes);
        values.put("daysofweek", alarm.daysOfWeek.getBits());
        values.put("enabled", alarm.enabled ? 1 : 0);
        values.put("vibrate", alarm.vibrate ? 1 : 0);
        values.put("label", alarm.label);
        values.put("ringtone", alarm.alert == null ? null : alarm.alert.toString());
        values.put("delete_after_use", alarm.deleteAfterUse ? 1 : 0);
        return values;
    }

    /** Stores a new alarm and gives it its row id. */
    public static Alarm addAlarm(ContentResolver resolver, Alarm alarm) {
        // parseId reads the trailing number of the returned uri, for example 12 from an alarms uri
        // ending in /12.
        Uri uri = resolver.insert(AlarmProvider.ALARMS_URI, createContentValues(alarm));
        alarm.id = ContentUris.parseId(uri);
        return alarm;
    }

    public static boolean updateAlarm(ContentResolver resolver, Alarm alarm) {
        // True only when exactly one row changed.
        return resolver.update(ContentUris.withAppendedId(AlarmProvider.ALARMS_URI, alarm.id),
                createContentValues(alarm), null, null) == 1;
    }

    /** Deletes the alarm; its instances go with it (foreign key cascade). */
    public static boolean deleteAlarm(ContentResolver resolver, long alarmId) {
        return resolver.delete(ContentUris.withAppendedId(AlarmProvider.ALARMS_URI, alarmId), null, null) == 1;
    }

    /** Alarms matching where (null for all), earliest time of day first. */
    public static List<Alarm> getAlarms(ContentResolver resolver, String where, String... args) {
        List<Alarm> alarms = new ArrayList<>();
        // Rows are ordered by hour, then minutes, then id, so alarms set to the same time come out
        // in id order.
        try (Cursor c = resolver.query(AlarmProvider.ALARMS_WITH_INSTANCES_URI, null, where, args,
                "hour, minutes, _id")) {
            while (c != null && c.moveToNext()) {
                alarms.add(new Alarm(c));
            }
        }
        return alarms;
    }

    public static Alarm getAlarm(ContentResolver resolver, long alarmId) {
        // The id is bound as a string argument to the where clause.
        List<Alarm> alarms = getAlarms(resolver, "_id=?", Long.toString(alarmId));
        return alarms.isEmpty() ? null : alarms.get(0);
    }

    /** The first alarm stored with exactly this label, or null. */
    public static Alarm getAlarmByLabel(ContentResolver resolver, String label) {
        List<Alarm> alarms = getAlarms(resolver, "label=?", label);
        return alarms.isEmpty() ? null : alarms.get(0);
    }

    /**
     * Whether a one-shot alarm rings tomorrow: its time of day is not after now's. A snoozed alarm
     * (instance state 4) still rings today.
     */
    public static boolean isTomorrow(Alarm alarm, Calendar now) {
        if (alarm.instanceState == AlarmStateHelper.SNOOZE_STATE) {
            return false;
        }
        // Compares minutes since midnight and ignores seconds: an alarm at 07:30 gives 450, now at
        // 08:15 gives 495, and 450 <= 495 means tomorrow; the same minute also counts as tomorrow.
        return alarm.hour * 60 + alarm.minutes <= now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    /** The static helpers as seen from Java callers written against a Kotlin companion. */
    public static final class Companion {
        private Companion() {
        }

        public List<Alarm> getAlarms(ContentResolver resolver, String where, String... args) {
            return Alarm.getAlarms(resolver, where, args);
        }

        public Alarm getAlarmByLabel(ContentResolver resolver, String label) {
            return Alarm.getAlarmByLabel(resolver, label);
        }

        public boolean isTomorrow(Alarm alarm, Calendar now) {
            return Alarm.isTomorrow(alarm, now);
        }
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also returns false for null.
        if (!(o instanceof Alarm)) {
            return false;
        }
        Alarm other = (Alarm) o;
        // instanceState is compared too, so the same stored alarm read with and without a
        // scheduled instance is not equal.
        return id == other.id && enabled == other.enabled && hour == other.hour && minutes == other.minutes
                && daysOfWeek.equals(other.daysOfWeek) && vibrate == other.vibrate && label.equals(other.label)
                && Objects.equals(alert, other.alert) && deleteAfterUse == other.deleteAfterUse
                && instanceState == other.instanceState;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps equal alarms at equal hash
        // codes.
        return Objects.hash(id, enabled, hour, minutes, daysOfWeek, vibrate, label, alert, deleteAfterUse,
                instanceState);
    }

    @Override
    public String toString() {
        return "Alarm{id=" + id + ", enabled=" + enabled + ", hour=" + hour + ", minutes=" + minutes
                + ", daysOfWeek=" + daysOfWeek.getBits() + ", label=" + label + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeLong(id);
        p.writeInt(enabled ? 1 : 0);
        p.writeInt(hour);
        p.writeInt(minutes);
        p.writeInt(daysOfWeek.getBits());
        p.writeInt(vibrate ? 1 : 0);
        p.writeString(label);
        // A null alert is written as a null parcelable and comes back as null in the Parcel
        // constructor.
        p.writeParcelable(alert, flags);
        p.writeInt(deleteAfterUse ? 1 : 0);
        p.writeInt(instanceState);
    }

    public static final Creator<Alarm> CREATOR = new Creator<Alarm>() {
        @Override
        public Alarm createFromParcel(Parcel p) {
            return new Alarm(p);
        }

        @Override
        public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };
}
