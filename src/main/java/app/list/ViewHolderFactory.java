/*
 * Builds the holder for a view type, with the kind fixed by type at construction. Type 0 builds a
 * StoragePermissionHolder row with the permission message and a security icon. Type 1 builds a
 * TextViewHolder from the layout passed as viewType. Any other type, 2 by default, builds a
 * RowViewHolder with its four child views looked up. ItemAdapter registers factories per view type
 * and calls createViewHolder from onCreateViewHolder.
 */
package app.list;

import app.clock.PreferencesManager;
import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.R;

public final class ViewHolderFactory {

    public final int type;

    public final LayoutInflater inflater;

    public ViewHolderFactory(LayoutInflater layoutInflater, int type) {
        this.type = type;
        inflater = layoutInflater;
    }

    public ViewHolderFactory(LayoutInflater layoutInflater) {
        // Type 2 falls into the default branch, so this constructor always yields RowViewHolder
        // rows.
        type = 2;
        inflater = layoutInflater;
    }

    /**
     * viewType is the view type. Only type 1 uses it, as the layout resource to inflate.
     */
    public final ItemViewHolder createViewHolder(RecyclerView recyclerView, int viewType) {
        switch (type) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row view itself.
                View view = inflater.inflate(R.layout.view_row, recyclerView, false);
                StoragePermissionHolder permissionHolder = new StoragePermissionHolder(view);
                // The holder itself handles clicks on the whole row.
                view.setOnClickListener(permissionHolder);
                Context context = view.getContext();
                permissionHolder.preferencesManager = new PreferencesManager(context);
                // Divider, title and icon are fixed once here at creation (8 is GONE); the remove
                // button keeps its layout state.
                view.findViewById(R.id.divider).setVisibility(8);
                TextView textView = view.findViewById(R.id.title_text_view);
                Context context2 = view.getContext();
                textView.setText(context2.getString(R.string.permission_message));
                ImageView imageView = view.findViewById(R.id.icon_image_view);
                Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_security_primary_24dp);
                imageView.setImageDrawable(drawable);
                return permissionHolder;

            case 1:
                // viewType is used directly as the layout id, such as R.layout.view_text from a
                // TextItem, and that layout must contain a textView child.
                view = inflater.inflate(viewType, recyclerView, false);
                ItemViewHolder itemViewHolder = new TextViewHolder(view);
                TextView textView2 = view.findViewById(R.id.textView);
                ((TextViewHolder) itemViewHolder).textView = textView2;
                return itemViewHolder;

            default:
                // Fills exactly the fields RowViewHolder.bind reads; the remove button's
                // visibility is left to bind.
                view = inflater.inflate(R.layout.view_row, recyclerView, false);
                itemViewHolder = new RowViewHolder(view);
                View view2 = view.findViewById(R.id.divider);
                ((RowViewHolder) itemViewHolder).divider = view2;
                view2 = view.findViewById(R.id.title_text_view);
                ((RowViewHolder) itemViewHolder).titleView = (TextView) view2;
                view2 = view.findViewById(R.id.icon_image_view);
                ((RowViewHolder) itemViewHolder).iconView = (ImageView) view2;
                view2 = view.findViewById(R.id.remove_button_image_view);
                ((RowViewHolder) itemViewHolder).removeButton = (ImageView) view2;
                return itemViewHolder;
        }
    }
}
