/*
 * Abstract ConstraintLayout and ViewHost whose only constructor passes a null context and a null
 * attribute set.
 */
package app.ui.views;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewHost;

public abstract class BaseConstraintView extends ConstraintLayout implements ViewHost {
    public static final int defaultStyle = 0;

    protected BaseConstraintView() {
        super(null, null);
    }
}
