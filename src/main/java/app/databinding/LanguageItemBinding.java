package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvirio.clock.time.alarmclock.modelClass.LanguageModelClass;

/**
 * Base binding for the Language List Item Layout.
 */
public abstract class LanguageItemBinding extends BindingBase {

    public static final int FLAG_NONE = 0;

    /** Code of the currently selected language */
    public String languageCode;

    /** The language model for this item */
    public LanguageModelClass language;

    /** Divider View */
    @NonNull public final View divider;

    /** Flag image View */
    @NonNull public final ImageView flagImage;

    /** Name Text View */
    @NonNull public final TextView nameText;

    /** Native Name Text View */
    @NonNull public final TextView nativeNameText;

    /** Selected mark check ImageView */
    @NonNull public final ImageView selectedMark;

    /** Constructor with Views from the item layout */
    public LanguageItemBinding(@NonNull View root,
                                   @NonNull View divider,
                                   @NonNull ImageView flagImage,
                                   @NonNull TextView nameText,
                                   @NonNull TextView nativeNameText,
                                   @NonNull ImageView selectedMark) {
        // Java requires super(root) first, so these view fields are not yet assigned while the
        // base constructor runs.
        super(root);
        // languageCode and language are not set here and start null. The implementation treats a
        // null code or item as not selected.
        this.divider = divider;
        this.flagImage = flagImage;
        this.nameText = nameText;
        this.nativeNameText = nativeNameText;
        this.selectedMark = selectedMark;
    }
}
