/*
 * Plain holder for the after-call screen's views: each is passed to the constructor and stored in
 * a final field, and nothing is looked up or inflated here, so callers must supply every view.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The after-call screen (activity_after_call): ad container, call icon, call text, actions row. */
public final class AfterCallBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final FrameLayout adViewContainer;
    @NonNull public final ImageView callIcon;
    @NonNull public final TextView callText;
    @NonNull public final RelativeLayout callActions;

    public AfterCallBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adViewContainer,
            @NonNull ImageView callIcon, @NonNull TextView callText, @NonNull RelativeLayout callActions) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.callIcon = callIcon;
        this.callText = callText;
        this.callActions = callActions;
    }
}
