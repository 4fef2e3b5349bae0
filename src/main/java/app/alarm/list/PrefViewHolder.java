/*
 * Holds one PrefAdapter row: the LabelRowBinding, whose root LinearLayout becomes the item view.
 */
package app.alarm.list;


import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LabelRowBinding;

public final class PrefViewHolder extends RecyclerView.ViewHolder {

    public final LabelRowBinding binding;

    public PrefViewHolder(final LabelRowBinding labelRowBinding) {
        super((LinearLayout) labelRowBinding.root);
        this.binding = labelRowBinding;
    }
}
