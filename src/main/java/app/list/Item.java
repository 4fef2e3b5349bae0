/*
 * Base list entry holding a value, a fixed NO_ID id and the observers that ItemAdapter.setItems
 * adds; subclasses choose the view type.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class Item {

    public final Object value;
    public final long id;
    public final ArrayList observers = new ArrayList();

    public Item(Object obj) {
        value = obj;
        id = RecyclerView.NO_ID;
    }

    public abstract int getViewType();

    public final void notifyItemChanged() {
        // indexOf finds this exact instance, or its first copy when listed twice. Adapters no
        // longer holding the item are skipped, and the others refresh one row without a payload.
        Iterator it = observers.iterator();
        while (it.hasNext()) {
            ItemAdapter itemAdapter = ((DataObserver) it.next()).adapter;
            Item item = this;
            int indexOf = itemAdapter.items.indexOf(item);
            if (indexOf != -1) {
                itemAdapter.notifyItemRangeChanged(indexOf, 1, null);
            }
        }
    }
}
