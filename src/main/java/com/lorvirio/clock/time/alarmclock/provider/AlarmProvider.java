/*
 * Maps content URIs to AlarmDatabaseHelper tables and the view, and runs queries and changes
 * through SQLiteDatabase. For an id URI, where and whereArgs add an "_id=?" clause bound to the
 * URI's last segment. Successful inserts, updates and deletes notify both the changed URI and
 * ALARMS_WITH_INSTANCES_URI. Cursors watch the URI they were queried with, so any observer of the
 * view reloads after a change to either table.
 */
package com.lorvirio.clock.time.alarmclock.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Content provider over AlarmDatabaseHelper: content://com.lorvirio.clock.time.alarmclock/ alarms,
 * alarms/#, instances, instances/# and alarms_with_instances (a view, read only). Every change is also
 * reported on alarms_with_instances, which the alarm list observes.
 */
public final class AlarmProvider extends ContentProvider {
    public static final String AUTHORITY = "com.lorvirio.clock.time.alarmclock";
    public static final Uri ALARMS_URI = Uri.parse("content://" + AUTHORITY + "/alarms");
    public static final Uri INSTANCES_URI = Uri.parse("content://" + AUTHORITY + "/instances");
    public static final Uri ALARMS_WITH_INSTANCES_URI = Uri.parse("content://" + AUTHORITY + "/alarms_with_instances");

    private static final int ALARMS = 1;
    private static final int ALARMS_ID = 2;
    private static final int INSTANCES = 3;
    private static final int INSTANCES_ID = 4;
    private static final int ALARMS_WITH_INSTANCES = 5;
    /**
     * NO_MATCH makes an unregistered path return that code, and table then throws
     * IllegalArgumentException.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "alarms", ALARMS);
        // "*", not "#": an unsaved alarm's id is -1 (the editor updates it on each day toggle);
        // its row simply does not exist.
        MATCHER.addURI(AUTHORITY, "alarms/*", ALARMS_ID);
        MATCHER.addURI(AUTHORITY, "instances", INSTANCES);
        MATCHER.addURI(AUTHORITY, "instances/*", INSTANCES_ID);
        MATCHER.addURI(AUTHORITY, "alarms_with_instances", ALARMS_WITH_INSTANCES);
    }

    private AlarmDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new AlarmDatabaseHelper(getContext());
        return true;
    }

    /** The table a URI names; an id URI also narrows selection to that row. */
    private static String table(Uri uri) {
        switch (MATCHER.match(uri)) {
            case ALARMS:
            case ALARMS_ID:
                return AlarmDatabaseHelper.ALARMS_TABLE;
            case INSTANCES:
            case INSTANCES_ID:
                return AlarmDatabaseHelper.INSTANCES_TABLE;
            case ALARMS_WITH_INSTANCES:
                return AlarmDatabaseHelper.ALARMS_WITH_INSTANCES;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static boolean isIdUri(Uri uri) {
        int match = MATCHER.match(uri);
        return match == ALARMS_ID || match == INSTANCES_ID;
    }

    private static String where(Uri uri, String selection) {
        if (!isIdUri(uri)) {
            return selection;
        }
        // For example, alarms/7 with selection "enabled=?" and args ["1"] becomes "_id=? AND
        // (enabled=?)" with args ["7", "1"]. The parentheses keep an OR in the caller's selection
        // from escaping the id filter.
        return TextUtils.isEmpty(selection) ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (!isIdUri(uri)) {
            return selectionArgs;
        }
        List<String> args = new ArrayList<>();
        // The id argument goes first to match the leading "_id=?" that where puts before the
        // caller's selection.
        args.add(Long.toString(ContentUris.parseId(uri)));
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        return args.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(table(uri), projection, where(uri, selection), whereArgs(uri, selectionArgs),
                null, null, sortOrder);
        // Registers the cursor for change notifications on the queried URI, which notifyChange
        // later triggers.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // For example, alarms/3 gives "vnd.android.cursor.item/alarms", and instances gives
        // "vnd.android.cursor.dir/instances".
        return (isIdUri(uri) ? "vnd.android.cursor.item/" : "vnd.android.cursor.dir/") + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        // SQLiteDatabase.insert returns -1 when the row is rejected, for example by a NOT NULL
        // column, and that failure is reported as a null URI.
        if (id < 0) {
            return null;
        }
        // The new row's URI appends its id to the URI passed in, so inserting into alarms gives
        // alarms/<id>.
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, where(uri, selection),
                whereArgs(uri, selectionArgs));
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), where(uri, selection), whereArgs(uri, selectionArgs));
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
        // The second notification keeps the alarm list current after instance changes too, since
        // the view's instance_state column comes from the instances table.
        getContext().getContentResolver().notifyChange(ALARMS_WITH_INSTANCES_URI, null);
    }
}
