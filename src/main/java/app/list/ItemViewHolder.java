package app.list;


import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter sets item and listener on bind and clears both when the holder is recycled.
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * An item this holder is bound to.
     */
    public Item item;
    /**
     * Item click listener assigned to this view holder.
     */
    public OnItemClickListener listener;

    /**
     * Creates new instance of the {@link ItemViewHolder}.
     *
     * @param view row layout view object.
     */
    public ItemViewHolder(View view) {
        super(view);
    }

    /**
     * Updates view holder with data.
     *
     * @param item data.
     */
    public void bind(Item item) {
    }
}
