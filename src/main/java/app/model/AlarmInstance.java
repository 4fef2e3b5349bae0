/*
 * Maps an alarm occurrence to and from a row of AlarmProvider's instances table. The private
 * cursor constructor turns rows into objects, and createContentValues turns objects back into
 * column values. The static methods wrap query, insert, update and delete on INSTANCES_URI. Date
 * parts are stored as separate ints, with the month zero-based as in Calendar, and getAlarmTime
 * rebuilds a Calendar from them in the default time zone. addInstance writes the new row id into
 * mId, which updateInstance then uses to address the row.
 */
package app.model;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.lorvirio.clock.time.alarmclock.provider.AlarmProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One scheduled occurrence of an alarm, a row of the instances table. alarmState is the ringing
 * state (4 snoozed, 5 firing); mId is -1 until the row is stored.
 */
public final class AlarmInstance {
    public long mId = -1L;
    public int mYear;
    /**
     * Zero-based, as Calendar.MONTH (0 is January). toString adds 1 for display.
     */
    public int mMonth;
    public int mDay;
    public int mHour;
    public int mMinute;
    public String mLabel = "";
    public boolean mVibrate;
    public Uri mRingtone;
    /**
     * Boxed so that a row whose alarm_id is NULL reads back as null rather than 0.
     */
    public Long mAlarmId;
    public int alarmState;

    /**
     * Only year, month, day, hour and minute are copied from time, so seconds and milliseconds are
     * lost.
     */
    public AlarmInstance(Calendar time, Long alarmId) {
        setAlarmTime(time);
        mAlarmId = alarmId;
    }

    /**
     * Columns are read by name with getColumnIndexOrThrow, so a cursor lacking any of them throws
     * IllegalArgumentException. The caller positions the cursor, owns it and closes it.
     */
    private AlarmInstance(Cursor c) {
        mId = c.getLong(c.getColumnIndexOrThrow("_id"));
        mYear = c.getInt(c.getColumnIndexOrThrow("year"));
        mMonth = c.getInt(c.getColumnIndexOrThrow("month"));
        mDay = c.getInt(c.getColumnIndexOrThrow("day"));
        mHour = c.getInt(c.getColumnIndexOrThrow("hour"));
        mMinute = c.getInt(c.getColumnIndexOrThrow("minutes"));
        mLabel = c.getString(c.getColumnIndexOrThrow("label"));
        // Any stored value other than 1 reads as false.
        mVibrate = c.getInt(c.getColumnIndexOrThrow("vibrate")) == 1;
        String ringtone = c.getString(c.getColumnIndexOrThrow("ringtone"));
        mRingtone = ringtone == null ? null : Uri.parse(ringtone);
        int alarmIdColumn = c.getColumnIndexOrThrow("alarm_id");
        mAlarmId = c.isNull(alarmIdColumn) ? null : c.getLong(alarmIdColumn);
        alarmState = c.getInt(c.getColumnIndexOrThrow("alarm_state"));
    }

    /**
     * Returns a new Calendar on each call, so callers may change it freely. Calendar is lenient by
     * default, so an out-of-range field rolls over: mMinute 60 with mHour 7 gives 08:00.
     */
    public Calendar getAlarmTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(mYear, mMonth, mDay, mHour, mMinute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** Same as getAlarmTime (read as the property time from Kotlin). */
    public Calendar getTime() {
        return getAlarmTime();
    }

    /**
     * HOUR_OF_DAY is 0 to 23, so 7 PM is stored as 19.
     */
    public void setAlarmTime(Calendar calendar) {
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
    }

    /**
     * Uses the cursor constructor's columns except _id, which comes from the insert. vibrate is
     * stored as 1 or 0, and a null ringtone is stored as SQL NULL.
     */
    private static ContentValues createContentValues(AlarmInstance instance) {
        ContentValues values = new ContentValues();
        values.put("year", instance.mYear);
        values.put("month", instance.mMonth);
        values.put("day", instance.mDay);
        values.put("hour", instance.mHour);
        values.put("minutes", instance.mMinute);
        values.put("label", instance.mLabel);
        values.put("vibrate", instance.mVibrate ? 1 : 0);
        values.put("ringtone", instance.mRingtone == null ? null : instance.mRingtone.toString());
        values.put("alarm_id", instance.mAlarmId);
        values.put("alarm_state", instance.alarmState);
        return values;
    }

    /** Instances matching where (null for all), earliest first. */
    public static List<AlarmInstance> getInstances(ContentResolver resolver, String where, String... args) {
        List<AlarmInstance> instances = new ArrayList<>();
        // Ascending sort on the date parts. The months are all zero-based in the same way, so
        // numeric order matches calendar order.
        try (Cursor c = resolver.query(AlarmProvider.INSTANCES_URI, null, where, args,
                "year, month, day, hour, minutes")) {
            // A null cursor yields an empty list. try-with-resources skips close for a null
            // resource.
            while (c != null && c.moveToNext()) {
                instances.add(new AlarmInstance(c));
            }
        }
        return instances;
    }

    /** The earliest instance of the alarm, or null when it has none. */
    public static AlarmInstance getInstanceByAlarmId(ContentResolver resolver, long alarmId) {
        // alarmId goes in as a selection argument, not into the where text. Because the list is
        // sorted, index 0 is the earliest instance.
        List<AlarmInstance> instances = getInstances(resolver, "alarm_id=?", Long.toString(alarmId));
        return instances.isEmpty() ? null : instances.get(0);
    }

    public static AlarmInstance addInstance(ContentResolver resolver, AlarmInstance instance) {
        Uri uri = resolver.insert(AlarmProvider.INSTANCES_URI, createContentValues(instance));
        // parseId reads the last path segment of the returned uri into mId. The same object is
        // returned, now carrying its id.
        instance.mId = ContentUris.parseId(uri);
        return instance;
    }

    public static boolean updateInstance(ContentResolver resolver, AlarmInstance instance) {
        // True only when exactly one row was updated.
        return resolver.update(ContentUris.withAppendedId(AlarmProvider.INSTANCES_URI, instance.mId),
                createContentValues(instance), null, null) == 1;
    }

    public static boolean deleteInstance(ContentResolver resolver, long instanceId) {
        return resolver.delete(ContentUris.withAppendedId(AlarmProvider.INSTANCES_URI, instanceId), null, null) == 1;
    }

    @Override
    public String toString() {
        // Minutes are not zero-padded, so 7:05 prints as 7:5.
        return "AlarmInstance{id=" + mId + ", alarmId=" + mAlarmId + ", state=" + alarmState + ", time="
                + mYear + "-" + (mMonth + 1) + "-" + mDay + " " + mHour + ":" + mMinute + "}";
    }
}
