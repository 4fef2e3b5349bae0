package app.alarm.list;

import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.Ce;

import recycler.RecyclerViewHolder;

/**
 * Holder for a lap row. Its root is the binding's LinearLayout, and no click listener is attached.
 */
public final class LapViewHolder extends RecyclerViewHolder {

    public final Ce binding;

    public final LapAdapter adapter;

    public LapViewHolder(LapAdapter lapAdapter, Ce ce) {
        super((LinearLayout) ce.A);
        this.adapter = lapAdapter;
        this.binding = ce;
    }
}
