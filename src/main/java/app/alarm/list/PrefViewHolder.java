package app.alarm.list;

import G0.n0_2;

import android.widget.LinearLayout;

import app.databinding.LabelRowBinding;

/**
 * Holder for one preference row. Its root is a LinearLayout, unlike the city holders.
 */
public final class PrefViewHolder extends n0_2 {

    public final LabelRowBinding binding;

    public PrefViewHolder(final LabelRowBinding labelRowBinding) {
        super((LinearLayout) labelRowBinding.root);
        this.binding = labelRowBinding;
    }
}
