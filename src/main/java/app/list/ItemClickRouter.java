package app.list;

public final class ItemClickRouter implements OnItemClickListener {

    public final ItemAdapter adapter;

    public ItemClickRouter(ItemAdapter itemAdapter) {
        adapter = itemAdapter;
    }

    @Override
    public final void onItemClick(ItemViewHolder itemViewHolder, int position) {
        // Listeners are keyed by the holder's view type. If nothing is stored under that key, the click
        // is dropped.
        OnItemClickListener onItemClickListener = (OnItemClickListener) adapter.listeners.get(itemViewHolder.getItemViewType());
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(itemViewHolder, position);
        }
    }
}
