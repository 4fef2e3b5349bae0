package app.alarm.list;

import G0.n0_2;

import android.widget.LinearLayout;

import app.ui.ConstraintTracker;

/**
 * Holder for one preference row. Its root is a LinearLayout, unlike the city holders.
 */
public final class PrefViewHolder extends n0_2 {

    public final ConstraintTracker binding;

    public PrefViewHolder(final ConstraintTracker constraintTracker) {
        super((LinearLayout) constraintTracker.root);
        this.binding = constraintTracker;
    }
}
