package app.list;

/**
 * Callers pass codes, not adapter positions: ClickRouter passes NO_POSITION, RowViewHolder passes
 * 0 or -2.
 */
public interface OnItemClickListener {

    /**
     * Invoked when an item view is clicked.
     *
     * @param itemViewHolder The {@link ItemViewHolder} whose view was clicked.
     * @param position Value supplied by the clicked view.
     */
    void onItemClick(ItemViewHolder itemViewHolder, int position);
}
