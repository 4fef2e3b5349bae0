/*
 * Holds the date header row for CityListAdapter: a LabelRowBinding whose root ConstraintLayout
 * becomes the item view, and the adapter, whose dateSkeleton binding reads through this reference.
 */
package app.alarm.list;


import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LabelRowBinding;

public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {

    public final CityListAdapter adapter;

    public final LabelRowBinding binding;

    public DateHeaderViewHolder(final CityListAdapter cityListAdapter, final LabelRowBinding labelRowBinding) {
        super((ConstraintLayout) labelRowBinding.root);
        this.adapter = cityListAdapter;
        this.binding = labelRowBinding;
    }
}
