package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View binding shared by two rows: kind 3 is the world-clock date header (label, clock group) and
 * kind 4 the option-picker row (label, radio image).
 */
public final class ConstraintTracker {
    public final ViewGroup root;
    public final TextView label;
    public final View extra;
    // The option row's label and radio image under the names ItemActionListener uses.
    public final TextView title;
    public final View icon;

    public ConstraintTracker(ViewGroup root, TextView label, View extra, int kind) {
        this.root = root;
        this.label = label;
        this.extra = extra;
        this.title = label;
        this.icon = extra;
    }
}
