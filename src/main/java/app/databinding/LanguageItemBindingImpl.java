/*
 * Binds one LanguageModelClass to a language list row. executeBindings() reads and clears
 * dirtyFlags under the lock, reads the languageCode and language fields, and updates only the
 * views whose bits are set. Bits 0x2 and 0x4 refresh the flag, name and native name. Any of 0x1,
 * 0x2 and 0x4 refreshes the selection mark, which is visible only when languageCode equals the
 * item's code.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.modelClass.LanguageModelClass;


/**
 * Binding implementation for the language list item.
 */
public final class LanguageItemBindingImpl extends LanguageItemBinding {

    public static final SparseIntArray viewIdToKey;

    static {
        viewIdToKey = new SparseIntArray();
        viewIdToKey.put(R.id.item_layout, 5);
        viewIdToKey.put(R.id.divider, 6);
    }

    public LanguageItemBindingImpl(@NonNull View root,
                                    @NonNull View divider,
                                    @NonNull ImageView flagImage,
                                    @NonNull TextView nameText,
                                    @NonNull TextView nativeNameText,
                                    @NonNull ImageView selectedMark) {
        super(root, divider, flagImage, nameText, nativeNameText, selectedMark);
    }

    /**
     * Public and written without a lock from outside this class. Setting bits here does not
     * request a rebind.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0x0;
        }

        final String code = this.languageCode;
        final LanguageModelClass item = this.language;

        String name = null;
        String nativeName = null;
        Drawable flag = null;
        boolean isSelected = false;
        int selectedVisibility = View.GONE;

        if ((dirty & 0x7L) != 0) {
            // With dirty = 0x1 the item is not read, so name, nativeName and flag stay null, but
            // they are not written to the views either, because the 0x6 test below also fails.
            if ((dirty & 0x6L) != 0) {
                if (item != null) {
                    nativeName = item.getNativeLanguage();
                    flag = item.getLanguageImage();
                    name = item.getLanguageName();
                }
            }
            // This is false when languageCode is null, and also when item is null, since
            // equals(null) returns false. For example, code "fr" against an item whose code is
            // "fr" makes the mark VISIBLE.
            isSelected = code != null && code.equals(item != null ? item.getLanguageCode() : null);
            dirty = dirty | (isSelected ? 0x10L : 0x8L);
            selectedVisibility = isSelected ? View.VISIBLE : View.GONE;
        }

        // Bind values into the views
        if ((dirty & 0x6L) != 0) {
            // When item is null these calls receive a null drawable and null texts in place of the
            // previous values.
            flagImage.setImageDrawable(flag);
            TextViewBindingAdapter.setText(nameText, name);
            TextViewBindingAdapter.setText(nativeNameText, nativeName);
        }

        if ((dirty & 0x7L) != 0) {
            selectedMark.setVisibility(selectedVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including 0x1, which updates only the selection
            // mark.
            return dirtyFlags != 0;
        }
    }

    // Bit 0x4 alone marks every view for rebinding (see executeBindings()).
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // The variables are set through the languageCode and language fields, not by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // No observable fields are bound.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
