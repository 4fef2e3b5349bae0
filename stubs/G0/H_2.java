// Shim: obfuscated name of androidx.recyclerview.widget.ListAdapter; the letters are the real callbacks and calls.
package G0;

import android.view.ViewGroup;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public abstract class H_2 extends ListAdapter<Object, n0_2> {
    /** mObservable, for notifyItemRangeChanged(position, count, payload). */
    public final Q_2 a = new Q_2(this);

    protected H_2(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    /** getItemCount() */
    public int d() {
        return super.getItemCount();
    }

    /** getItemId(position) */
    public long e(int position) {
        return super.getItemId(position);
    }

    /** getItemViewType(position) */
    public int f(int position) {
        return super.getItemViewType(position);
    }

    /** onAttachedToRecyclerView(recyclerView) */
    public void h(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /** onBindViewHolder(holder, position) */
    public abstract void i(n0_2 holder, int position);

    /** onCreateViewHolder(parent, viewType) */
    public abstract n0_2 k(RecyclerView parent, int viewType);

    /** onDetachedFromRecyclerView(recyclerView) */
    public void l(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /** onViewRecycled(holder) */
    public void m(n0_2 holder) {
        super.onViewRecycled(holder);
    }

    /** notifyDataSetChanged() */
    public final void g() {
        notifyDataSetChanged();
    }

    /** setHasStableIds(true) */
    public final void n() {
        setHasStableIds(true);
    }

    /** getItem(position) */
    public final Object o(int position) {
        return getItem(position);
    }

    /** submitList(list) */
    public void p(List list) {
        submitList(list);
    }

    @Override
    public final int getItemCount() {
        return d();
    }

    @Override
    public final long getItemId(int position) {
        return e(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return f(position);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        h(recyclerView);
    }

    @Override
    public final void onBindViewHolder(n0_2 holder, int position) {
        i(holder, position);
    }

    @Override
    public final n0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return k((RecyclerView) parent, viewType);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        l(recyclerView);
    }

    @Override
    public final void onViewRecycled(n0_2 holder) {
        m(holder);
    }
}
