/*
 * RecyclerView adapter over a list of Item objects. Each item's view type selects the
 * ViewHolderFactory registered for it, and binding stores the item and the shared ItemClickRouter
 * on the holder. At click time the router looks up the listener registered for the holder's view
 * type. setItems gives every item this adapter's DataObserver so Item.notifyItemChanged can
 * refresh one row. onViewRecycled clears the holder's item and listener so late clicks are
 * dropped.
 */
package app.list;


import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter {

    public final SparseArray factories;
    public final ItemClickRouter clickRouter;
    public final DataObserver observer;
    public final SparseArray listeners;

    public List items;

    public ItemAdapter() {
        factories = new SparseArray();
        listeners = new SparseArray();
        clickRouter = new ItemClickRouter(this);
        observer = new DataObserver(this);
    }

    @Override
    public final int getItemCount() {
        List list = items;
        // A null list counts as empty, so clearing items shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public final long getItemId(int position) {
        // Always NO_ID in effect, whatever hasStableIds says, because every Item's id is NO_ID.
        return hasStableIds() ? ((Item) items.get(position)).id : RecyclerView.NO_ID;
    }

    @Override
    public final int getItemViewType(int position) {
        // View types come from the items; a TextItem, for example, gives R.layout.view_text, and
        // some factory must be registered under that value.
        return ((Item) items.get(position)).getViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        List list = items;
        Item item = (Item) list.get(position);
        itemViewHolder.item = item;
        itemViewHolder.bind(item);
        // Every holder gets the same router; which listener runs is decided per view type at click
        // time.
        itemViewHolder.listener = clickRouter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // An unregistered view type gets null from the SparseArray and ends in the exception
        // below.
        ViewHolderFactory factory = (ViewHolderFactory) factories.get(viewType);
        if (factory != null) {
            return factory.createViewHolder((RecyclerView) recyclerView, viewType);
        }
        throw new IllegalArgumentException("Unsupported view type: " + viewType);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // Clearing both fields here means a click reaching a recycled holder finds no listener.
        itemViewHolder.item = null;
        itemViewHolder.listener = null;
    }

    // Maps each view type to its factory and click listener.
    public final void registerFactory(
            ViewHolderFactory viewHolderFactory,
            OnItemClickListener onItemClickListener,
            int... viewTypes
    ) {
        // A later call with the same view type replaces both the factory and the listener for it.
        for (int viewType : viewTypes) {
            factories.put(viewType, viewHolderFactory);
            listeners.put(viewType, onItemClickListener);
        }
    }

    /** Shows new items; each item can then find this adapter to refresh its own row. */
    public final void setItems(List newItems) {
        items = newItems;
        if (newItems != null) {
            for (Object item : newItems) {
                ((Item) item).observers.add(observer);
            }
        }
        // The whole list is refreshed, since the old and new lists are not compared.
        notifyDataSetChanged();
    }
}
