// Shim: obfuscated name of RecyclerView.AdapterDataObservable as the adapter's field a (d = notifyItemRangeChanged).
package G0;

import androidx.recyclerview.widget.RecyclerView;

public final class Q_2 {
    private final RecyclerView.Adapter adapter;

    public Q_2(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void d(int positionStart, int itemCount, Object payload) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }
}
