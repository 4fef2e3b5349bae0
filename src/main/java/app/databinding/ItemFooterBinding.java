package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps only the footer's root layout, fixed at construction.
 */
public final class ItemFooterBinding {

  @NonNull public final ConstraintLayout rootLayout;

  public ItemFooterBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }
}
