/*
 * Row holder for UriItem rows. bind sets the title, sets icon visibility, divider and text colour
 * from the item's view type and flags, and installs ClickRouter handlers. A row click reaches
 * onClick, which reports to the assigned listener with 0 for locked items and -2 otherwise. On
 * negated view_row rows the remove button reports NO_POSITION through ClickRouter mode 0.
 */
package app.list;

import androidx.core.content.res.ResourcesCompat;
import app.alarm.DataModel;
import app.clock.AlarmUtils;
import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.clock.time.alarmclock.R;
import kotlin.Lazy;

public final class RowViewHolder extends ItemViewHolder implements View.OnClickListener {

    public static final int TYPE_ROW = 0;

    public ImageView removeButton;
    public View divider;
    public ImageView iconView;
    public TextView titleView;

    /**
     * Creates new instance of the {@link RowViewHolder}.
     *
     * @param view row layout view object.
     */
    public RowViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onClick(View view) {
        int code;
        OnItemClickListener onItemClickListener;
        UriItem uriItem = (UriItem) item;
        if (uriItem.locked) {
            onItemClickListener = listener;
            if (onItemClickListener == null) {
                return;
            }
            code = 0;
        } else {
            onItemClickListener = listener;
            if (onItemClickListener == null) {
                return;
            }
            code = -2;
        }
        onItemClickListener.onItemClick(this, code);
    }

    @Override
    public final void bind(Item item) {
        UriItem uriItem = (UriItem) item;
        String title = uriItem.title;
        Drawable drawable = null;
        if (title == null) {
            Lazy appConstants = DataModel.INSTANCE;
            // The ringtone title for the item's Uri is looked up only when the item has no title
            // of its own; a null result falls back to "Unknown".
            title = DataModel.getInstance().getRingtoneTitle(uriItem.getUri());
            if (title == null) {
                title = "Unknown";
            }
        }
        TextView textView = titleView;
        textView.setText(title);
        Context context = itemView.getContext();
        // The negated view_row type comes from UriItem kind 0. Such rows hide the icon (8 is GONE)
        // when locked and otherwise show a red-tinted equalizer icon.
        if (getItemViewType() == -R.layout.view_row) {
            if (uriItem.locked) {
                iconView.setVisibility(8);
            } else {
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_equalizermusic_accent_24dp);
                if (drawable != null) {
                    drawable.setTint(Color.parseColor("#FF4444"));
                }
                iconView.setVisibility(0);
                iconView.setImageDrawable(drawable);
            }
        } else {
            // Other rows compare the value with AlarmUtils.EMPTY_URI by reference, showing the add
            // icon only for that exact object.
            if (uriItem.value != AlarmUtils.EMPTY_URI) {
                iconView.setVisibility(8);
            } else {
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_add_24dp);
                iconView.setVisibility(0);
                iconView.setImageDrawable(drawable);
            }
        }
        // Active rows show the divider and use the accent colour for the title; inactive rows hide
        // it and use the divider colour.
        divider.setVisibility(uriItem.active ? View.VISIBLE : View.GONE);
        textView.setTextColor(ResourcesCompat.getColor(uriItem.active
            ? context.getResources()
            : context.getResources(), uriItem.active
            ? R.color.colorAccent
            : R.color.textListDivider, (Resources.Theme) null));
        // Only kind-0 rows get a visible remove button; other rows leave it as the layout inflated
        // it.
        if (getItemViewType() == -R.layout.view_row) {
            removeButton.setVisibility(View.VISIBLE);
            removeButton.setOnClickListener(new ClickRouter(this, 0));
        }
        // A new router is made on every bind, replacing the previous row click handler.
        itemView.setOnClickListener(new ClickRouter(this, 1));
    }
}
