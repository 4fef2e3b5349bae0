package app.alarm.list;

import G0.n0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ConstraintTracker;

/**
 * Holder for the position-0 header. The adapter reference gives binding access to dateSkeleton.
 */
public final class DateHeaderViewHolder extends n0_2 {

    public final CityListAdapter adapter;

    public final ConstraintTracker binding;

    public DateHeaderViewHolder(final CityListAdapter cityListAdapter, final ConstraintTracker constraintTracker) {
        super((ConstraintLayout) constraintTracker.root);
        this.adapter = cityListAdapter;
        this.binding = constraintTracker;
    }
}
