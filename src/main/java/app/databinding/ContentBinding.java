/*
 * Declares the data-binding base for the drawer content. It passes the root view to BindingBase
 * and keeps nineteen views as final fields, and leaves click wiring and executeBindings to
 * ContentBindingImpl. That subclass fills the constructor from a mapped view array and routes
 * every click to mActivity. Two further fields are second names for views already held, so the row
 * switches can be reached by meaning as well as by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

/**
 * Binding of the drawer content (R.layout.content): six rows of start image, text and end image,
 * and the version subtitle. The activity variable receives the row clicks.
 */
public abstract class ContentBinding extends BindingBase {

    /** Dirty bit of the activity variable. */
    public static final int bindingFlag = 1;

    /**
     * This is a plain public field with no setter and no dirty-bit update. ContentBindingImpl
     * reads it on each click and does nothing while it is null, so it only has to be assigned
     * before clicks should take effect.
     */
    public MainActivity mActivity;

    @NonNull public final TextView thirdRowText;
    @NonNull public final TextView secondRowText;
    @NonNull public final ImageView thirdRowStartImage;
    @NonNull public final ImageView firstRowEndImage;
    @NonNull public final ImageView fourthRowEndImage;
    @NonNull public final ImageView fifthRowEndImage;
    @NonNull public final ImageView sixthRowEndImage;
    @NonNull public final ImageView firstRowStartImage;
    @NonNull public final ImageView secondRowStartImage;
    @NonNull public final ImageView sixthRowStartImage;
    @NonNull public final ImageView fourthRowStartImage;
    @NonNull public final ImageView fifthRowStartImage;
    @NonNull public final ImageView secondRowEndImage;
    @NonNull public final ImageView thirdRowEndImage;
    @NonNull public final TextView firstRowText;
    @NonNull public final TextView sixthRowText;
    @NonNull public final TextView fourthRowText;
    @NonNull public final TextView fifthRowText;
    @NonNull public final TextView subtitle;

    /** Switch of the second row (dark mode). */
    @NonNull public final ImageView darkModeIcon;
    /** Switch of the third row (popup after call). */
    @NonNull public final ImageView popupAfterCallIcon;

    /**
     * The parameters follow neither row nor column order, and the subclass passes them by position
     * from its array. Reordering them means changing that call as well, and same-typed neighbours
     * would be swapped silently.
     */
    public ContentBinding(View root, TextView thirdRowText, TextView secondRowText,
            ImageView thirdRowStartImage, ImageView firstRowEndImage, ImageView fourthRowEndImage,
            ImageView fifthRowEndImage, ImageView sixthRowEndImage, ImageView firstRowStartImage,
            ImageView secondRowStartImage, ImageView sixthRowStartImage, ImageView fourthRowStartImage,
            ImageView fifthRowStartImage, ImageView secondRowEndImage, ImageView thirdRowEndImage,
            TextView firstRowText, TextView sixthRowText, TextView fourthRowText, TextView fifthRowText,
            TextView subtitle) {
        // BindingBase stores root here, before any field of this class is set.
        super(root);
        this.thirdRowText = thirdRowText;
        this.secondRowText = secondRowText;
        this.thirdRowStartImage = thirdRowStartImage;
        this.firstRowEndImage = firstRowEndImage;
        this.fourthRowEndImage = fourthRowEndImage;
        this.fifthRowEndImage = fifthRowEndImage;
        this.sixthRowEndImage = sixthRowEndImage;
        this.firstRowStartImage = firstRowStartImage;
        this.secondRowStartImage = secondRowStartImage;
        this.sixthRowStartImage = sixthRowStartImage;
        this.fourthRowStartImage = fourthRowStartImage;
        this.fifthRowStartImage = fifthRowStartImage;
        this.secondRowEndImage = secondRowEndImage;
        this.thirdRowEndImage = thirdRowEndImage;
        this.firstRowText = firstRowText;
        this.sixthRowText = sixthRowText;
        this.fourthRowText = fourthRowText;
        this.fifthRowText = fifthRowText;
        this.subtitle = subtitle;
        // These are aliases, not extra views. darkModeIcon and secondRowEndImage refer to the same
        // object, as do popupAfterCallIcon and thirdRowEndImage, so a change made through either
        // name shows on the one view.
        this.darkModeIcon = secondRowEndImage;
        this.popupAfterCallIcon = thirdRowEndImage;
    }
}
