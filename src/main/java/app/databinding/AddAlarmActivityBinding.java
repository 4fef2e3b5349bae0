package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the add/edit alarm activity (activity_add_alarm): the root, which also holds the editor
 * fragment's container, and the banner ad's frame.
 */
public final class AddAlarmActivityBinding {

  @NonNull public final ConstraintLayout root;
  @NonNull public final FrameLayout adViewContainer;

  public AddAlarmActivityBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adViewContainer) {
    this.root = root;
    this.adViewContainer = adViewContainer;
  }
}
