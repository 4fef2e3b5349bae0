package k4;

import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * The label dialog binding under its shrunk name, as ItemActionListener reads it: d is the label
 * input. LabelDialogBinding is the one subclass.
 */
public abstract class b_2 {
  @NonNull public final EditText d;

  protected b_2(@NonNull EditText d) {
    this.d = d;
  }
}
