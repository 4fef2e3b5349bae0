package app.list;

import G0.P_2;
import G0.n0_2;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemAdapter extends P_2 {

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
    public final int d() {
        List list = items;
        return list == null ? 0 : list.size();
    }

    @Override
    public final long e(int i) {
        // Always NO_ID in effect, whatever b holds, because every Item's id is NO_ID.
        return hasStableIds() ? ((Item) items.get(i)).id : RecyclerView.NO_ID;
    }

    @Override
    public final int f(int i) {
        // The item's view type is also the key for factories and listeners.
        return ((Item) items.get(i)).getViewType();
    }

    @Override
    public final void i(n0_2 recViewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) recViewHolder;
        List list = items;
        Item itemViewHolder2 = (Item) list.get(i);
        itemViewHolder.item = itemViewHolder2;
        itemViewHolder.bind(itemViewHolder2);
        // Every holder gets the shared router, which picks the listener by view type when clicked.
        itemViewHolder.listener = clickRouter;
    }

    @Override
    public final n0_2 k(RecyclerView recyclerView, int i) {
        ViewHolderFactory factory = (ViewHolderFactory) factories.get(i);
        if (factory != null) {
            return factory.createViewHolder(recyclerView, i);
        }
        // Only types registered through registerFactory can be created.
        throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.g_2.p("Unsupported view type: ", i));
    }

    @Override
    public final void m(n0_2 viewHolder) {
        // Cleared on recycle so the holder neither keeps the old item nor fires clicks for it.
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.item = null;
        itemViewHolder.listener = null;
    }

    // Maps each view type to its factory and click listener.
    public final void registerFactory(
            ViewHolderFactory viewHolderFactory,
            OnItemClickListener onItemClickListener,
            int... iArr
    ) {
        // A later registration for the same type replaces the earlier one. No types means nothing
        // is registered.
        for (int intValue : iArr) {
            factories.put(intValue, viewHolderFactory);
            listeners.put(intValue, onItemClickListener);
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
        g();
    }
}
