package app.list;

import android.net.Uri;

import com.lorvirio.clock.time.alarmclock.R;

public final class UriItem extends Item {

    public final boolean locked;
    public final String title;
    public final int kind;
    public boolean active;
    public boolean selectable;

    /**
     * Creates new instance of the {@link UriItem}.
     *
     * @param uri item's data.
     * @param title heading text.
     * @param locked item flag passed on clicks.
     * @param kind selects the view type.
     */
    public UriItem(Uri uri, String title, boolean locked, int kind) {
        super(uri);
        this.kind = kind;
        this.title = title;
        this.locked = locked;
    }

    /**
     * Both kinds inflate view_row. kind 0 returns the negated id, which RowViewHolder.bind
     * compares against.
     */
    @Override
    public final int getViewType() {
        switch (kind) {
            case 0:
                return -R.layout.view_row;
            default:
                return R.layout.view_row;
        }
    }

    /**
     * The constructor always stores a Uri, so the cast holds.
     */
    public final Uri getUri() {
        Object item = value;
        return (Uri) item;
    }
}
