// Stand-in: androidx.databinding.adapters.TextViewBindingAdapter.setText (databinding-adapters is not on the class path).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    // Sets the text only when it differs, so a rebind with the same text leaves the view alone.
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == null ? oldText.length() == 0 : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
