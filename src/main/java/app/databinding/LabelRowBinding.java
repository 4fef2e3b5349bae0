package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View binding shared by two rows: kind 3 is the world-clock date header (label, clock group) and
 * kind 4 the option-picker row (label, radio image).
 */
public final class LabelRowBinding {
    public final ViewGroup root;
    public final TextView label;
    public final View extra;

    public LabelRowBinding(ViewGroup root, TextView label, View extra, int kind) {
        this.root = root;
        this.label = label;
        this.extra = extra;
    }
}
