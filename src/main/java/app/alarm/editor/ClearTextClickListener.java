/*
 * Empties the label field of the label dialog when clicked and leaves the dialog open, so a new
 * label can be typed.
 */
package app.alarm.editor;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.databinding.LabelDialogBinding;

public final class ClearTextClickListener implements View.OnClickListener {
    public final int action;
    public final LabelDialogBinding binding;

    public ClearTextClickListener(LabelDialogBinding binding, int action) {
        this.action = action;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Every action code takes the same path, so the value passed does not change the result.
        switch (this.action) {
            case 0:
                Editable text = ((EditText) this.binding.labelInput).getText();
                // getText may return null, in which case nothing is cleared; otherwise the
                // existing Editable is emptied in place.
                if (text != null) {
                    text.clear();
                }
                break;
            default:
                Editable text2 = ((EditText) this.binding.labelInput).getText();
                if (text2 != null) {
                    text2.clear();
                }
                break;
        }
    }
}
