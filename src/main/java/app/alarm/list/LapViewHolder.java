/*
 * Holds one lap row, keeping its binding and the LapAdapter that created it so the bind code can
 * reach both; it sets no listeners.
 */
package app.alarm.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ItemLapBinding;


public final class LapViewHolder extends RecyclerView.ViewHolder {

    public final ItemLapBinding binding;

    public final LapAdapter adapter;

    public LapViewHolder(LapAdapter lapAdapter, ItemLapBinding ce) {
        super((LinearLayout) ce.root);
        this.adapter = lapAdapter;
        this.binding = ce;
    }
}
