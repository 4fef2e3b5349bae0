package app.alarm.list;

import android.widget.LinearLayout;

import app.databinding.ItemLapBinding;

import recycler.RecyclerViewHolder;

/**
 * Holder for a lap row. Its root is the binding's LinearLayout, and no click listener is attached.
 */
public final class LapViewHolder extends RecyclerViewHolder {

    public final ItemLapBinding binding;

    public final LapAdapter adapter;

    public LapViewHolder(LapAdapter lapAdapter, ItemLapBinding ce) {
        super((LinearLayout) ce.root);
        this.adapter = lapAdapter;
        this.binding = ce;
    }
}
