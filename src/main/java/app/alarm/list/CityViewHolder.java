/*
 * Holds one city picker row, keeping its binding and adapter for the bind code, and makes the
 * whole row clickable through an ActionClickListener of kind 1 that receives the adapter and this
 * holder.
 */
package app.alarm.list;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.alarm.settings.ActionClickListener;

import app.databinding.ItemCityPickerBinding;


public final class CityViewHolder extends RecyclerView.ViewHolder {

    public final ItemCityPickerBinding binding;

    public final CityAdapter adapter;

    public CityViewHolder(CityAdapter cityAdapter, ItemCityPickerBinding cityBinding) {
        super((ConstraintLayout) cityBinding.root);
        this.adapter = cityAdapter;
        this.binding = cityBinding;
        ((ConstraintLayout) cityBinding.root).setOnClickListener(new ActionClickListener(cityAdapter, 1, this));
    }
}
