// Shim: readable-but-fake name of androidx.recyclerview.widget.RecyclerView.ViewHolder, the same class as G0.n0_2 (d = getBindingAdapterPosition).
package recycler;

import android.view.View;

public abstract class RecyclerViewHolder extends G0.n0_2 {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
