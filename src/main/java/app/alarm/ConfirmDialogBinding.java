/*
 * Inflates the yes/no dialog layout and holds its root and three text views, each view kept under
 * two field names that point to the same object.
 */
package app.alarm;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvirio.clock.time.alarmclock.R;

/**
 * Views of the yes/no dialog (layout dialog_confirm). Callers use two sets of names for the same
 * views: rootView/root, cancelText/cancelButton, confirmText/confirmButton.
 */
public final class ConfirmDialogBinding {

  @NonNull public final FrameLayout rootView;
  @NonNull public final FrameLayout root;
  @NonNull public final TextView messageText;
  @NonNull public final TextView cancelText;
  @NonNull public final TextView cancelButton;
  @NonNull public final TextView confirmText;
  @NonNull public final TextView confirmButton;

  /**
   * The layout must contain message_text, cancel_button and confirm_button; findViewById gives
   * null for any that is missing, despite the annotations.
   */
  private ConfirmDialogBinding(@NonNull FrameLayout root) {
    this.rootView = root;
    this.root = root;
    this.messageText = root.findViewById(R.id.message_text);
    this.cancelText = root.findViewById(R.id.cancel_button);
    this.cancelButton = cancelText;
    this.confirmText = root.findViewById(R.id.confirm_button);
    this.confirmButton = confirmText;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's root must be a FrameLayout or the cast throws. With no parent given, the root's
    // own layout parameters from the file are not applied.
    return new ConfirmDialogBinding((FrameLayout) inflater.inflate(R.layout.dialog_confirm, null, false));
  }
}
