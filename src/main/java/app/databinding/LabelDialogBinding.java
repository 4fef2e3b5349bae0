/*
 * Inflates the label dialog's layout and keeps its views in final fields. The constructor is
 * private, so inflate is the only way in. inflate casts the inflated root to FrameLayout and finds
 * the input field itself, then lets the constructor find the title and the three buttons under the
 * same root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvirio.clock.time.alarmclock.R;

/**
 * Views of the label (rename) dialog, layout dialog_label.
 */
public final class LabelDialogBinding {

  @NonNull public final FrameLayout root;
  @NonNull public final TextView title;
  @NonNull public final EditText labelInput;
  @NonNull public final TextView saveButton;
  @NonNull public final ImageView clearButton;
  @NonNull public final TextView cancelButton;

  private LabelDialogBinding(@NonNull FrameLayout root, @NonNull EditText labelInput) {
    this.root = root;
    this.title = root.findViewById(R.id.title);
    this.labelInput = labelInput;
    this.saveButton = root.findViewById(R.id.save_button);
    this.clearButton = root.findViewById(R.id.clear_button);
    this.cancelButton = root.findViewById(R.id.cancel_button);
  }

  @NonNull
  public static LabelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast requires the layout's root element to be a FrameLayout; any other root class throws
    // ClassCastException.
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.dialog_label, null, false);
    return new LabelDialogBinding(root, root.findViewById(R.id.label_input));
  }
}
