package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps only the splash screen's root layout, fixed at construction.
 */
public final class SplashBinding {

  @NonNull public final ConstraintLayout rootLayout;

  public SplashBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }
}
