/*
 * Holds one city row for CityListAdapter: its CityRowBinding, whose root ConstraintLayout becomes
 * the item view, and a reference back to the adapter that binding uses.
 */
package app.alarm.list;


import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.alarm.tasks.CityRowBinding;

public final class CityClockViewHolder extends RecyclerView.ViewHolder {

    public final CityListAdapter adapter;

    public final CityRowBinding binding;

    public CityClockViewHolder(final CityListAdapter cityListAdapter, final CityRowBinding cityRowBinding) {
        super((ConstraintLayout) cityRowBinding.root);
        this.adapter = cityListAdapter;
        this.binding = cityRowBinding;
    }
}
