/*
 * Holds an immutable record of one user-added sound: its id, content URI, title and whether the
 * app can still access it. The permission flag changes only through setHasPermissions, which
 * returns a new record. Instances sort by title, ignoring case.
 */
package com.lorvirio.clock.time.alarmclock.modelClass;

import android.net.Uri;

/**
 * A sound the user added from storage. Sorted by title.
 */
public final class CustomRingtone implements Comparable<CustomRingtone> {

    private final long id;
    private final Uri uri;
    private final String title;
    private final boolean hasPermissions;

    public CustomRingtone(long id, Uri uri, String title, boolean hasPermissions) {
        this.id = id;
        this.uri = uri;
        this.title = title;
        this.hasPermissions = hasPermissions;
    }

    public long getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }

    public boolean getHasPermissions() {
        return hasPermissions;
    }

    /** A copy with the given permission flag (this instance when unchanged). */
    public CustomRingtone setHasPermissions(boolean hasPermissions) {
        // Returning the same instance when the flag already matches lets callers use an identity
        // check to see whether anything changed.
        return this.hasPermissions == hasPermissions ? this : new CustomRingtone(id, uri, title, hasPermissions);
    }

    @Override
    public int compareTo(CustomRingtone other) {
        // Titles that differ only in case, such as "Rain" and "rain", compare as equal here, so
        // their relative order after a stable sort is their input order.
        return String.CASE_INSENSITIVE_ORDER.compare(title, other.title);
    }
}
