// Shim: readable-but-fake name of androidx.recyclerview.widget.ListAdapter (payload bind and RecyclerView-typed create renamed).
package recycler;

import android.view.ViewGroup;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public abstract class DiffListAdapter extends ListAdapter<Object, RecyclerViewHolder> {
    /** mObservable, for notifyItemRangeChanged(position, count, payload). */
    public final G0.Q_2 a = new G0.Q_2(this);

    protected DiffListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    /** onBindViewHolder(holder, position, payloads) */
    public void onBindViewHolderPayloads(RecyclerViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /** onCreateViewHolder(parent, viewType) */
    public abstract RecyclerViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    /** getItem(position) */
    public final Object o(int position) {
        return getItem(position);
    }

    /** submitList(list) */
    public void p(List list) {
        submitList(list);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position, List payloads) {
        onBindViewHolderPayloads(holder, position, payloads);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
