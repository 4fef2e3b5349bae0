package com.lorvirio.clock.time.alarmclock.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The alarm database: alarms, their scheduled instances, and a view that adds to each alarm the
 * state of its instance (-1 when it has none).
 */
public final class AlarmDatabaseHelper extends SQLiteOpenHelper {
    public static final String ALARMS_TABLE = "alarms";
    public static final String INSTANCES_TABLE = "instances";
    public static final String ALARMS_WITH_INSTANCES = "alarms_with_instances";

    public AlarmDatabaseHelper(Context context) {
        super(context, "alarms.db", null, 1);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE alarms (_id INTEGER PRIMARY KEY, hour INTEGER NOT NULL, minutes INTEGER NOT NULL, "
                + "daysofweek INTEGER NOT NULL, enabled INTEGER NOT NULL, vibrate INTEGER NOT NULL, label TEXT NOT NULL, "
                + "ringtone TEXT, delete_after_use INTEGER NOT NULL DEFAULT 0)");
        // AUTOINCREMENT: an instance id (also its notification id and its state broadcasts' data)
        // is never reused, e.g. by the next instance of an alarm whose missed notification shows.
        db.execSQL("CREATE TABLE instances (_id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER NOT NULL, month INTEGER NOT NULL, "
                + "day INTEGER NOT NULL, hour INTEGER NOT NULL, minutes INTEGER NOT NULL, vibrate INTEGER NOT NULL, "
                + "label TEXT NOT NULL, ringtone TEXT, alarm_state INTEGER NOT NULL, "
                + "alarm_id INTEGER REFERENCES alarms(_id) ON UPDATE CASCADE ON DELETE CASCADE)");
        db.execSQL("CREATE VIEW alarms_with_instances AS SELECT alarms.*, IFNULL((SELECT MAX(alarm_state) FROM instances "
                + "WHERE instances.alarm_id = alarms._id), -1) AS instance_state FROM alarms");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists, so there is nothing to migrate.
    }
}
