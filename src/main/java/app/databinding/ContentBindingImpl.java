/*
 * Connects a six-row panel's views to MainActivity. The constructor collects the layout's views
 * into an array by binding index, passes them to ContentBinding and creates 18 numbered
 * ClickCallbacks. It then sets dirty bit 2L and requests a rebind. executeBindings() reads and
 * clears the flags under the object lock and, when bit 2L is set, attaches each callback to its
 * view. Each callback is given this handler and its number, and _internalCallbackOnClick turns
 * that number into one of the row's MainActivity actions, or does nothing while mActivity is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ClickCallback;
import app.callback.ClickCallbackHandler;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

public final class ContentBindingImpl extends ContentBinding implements ClickCallbackHandler {

    /**
     * Maps six layout view ids to binding indices 19 to 24, so that bindViews() finds those views
     * at those array slots.
     */
    public static final SparseIntArray viewIdToKey = new SparseIntArray();

    /**
     * Replaced by 2L at the end of the constructor. executeBindings() only ever tests bit 2L.
     */
    public long dirtyFlags = -1L;

    /**
     * Callback numbers follow the row: in row r the start image gets 3r-2, the text gets 3r-1 and
     * the end image gets 3r. For example, the third row gets 7, 8 and 9.
     */
    public final ClickCallback sixthRowTextClick;
    public final ClickCallback fifthRowEndClick;
    public final ClickCallback fifthRowStartClick;
    public final ClickCallback fourthRowTextClick;
    public final ClickCallback thirdRowTextClick;
    public final ClickCallback secondRowEndClick;
    public final ClickCallback secondRowStartClick;
    public final ClickCallback firstRowTextClick;
    public final ClickCallback sixthRowStartClick;
    public final ClickCallback fifthRowTextClick;
    public final ClickCallback fourthRowEndClick;
    public final ClickCallback fourthRowStartClick;
    public final ClickCallback thirdRowEndClick;
    public final ClickCallback sixthRowEndClick;
    public final ClickCallback thirdRowStartClick;
    public final ClickCallback secondRowTextClick;
    public final ClickCallback firstRowEndClick;
    public final ClickCallback firstRowStartClick;

    static {
        viewIdToKey.put(2131362110, 19);
        viewIdToKey.put(2131362183, 20);
        viewIdToKey.put(2131361891, 21);
        viewIdToKey.put(2131362567, 22);
        viewIdToKey.put(2131362090, 23);
        viewIdToKey.put(2131362309, 24);
    }

    public ContentBindingImpl(View view) {
        // bindViews() runs inside the this(...) call because its array supplies the super
        // constructor's arguments, and Java allows no statement before this(...).
        this(view, bindViews(view));
    }

    private ContentBindingImpl(View view, Object[] bindings) {
        // Indices 1 to 18 and 22 are the views ContentBinding keeps. Each cast throws
        // ClassCastException if the layout has another view type at that index.
        super(view, (TextView) bindings[8], (TextView) bindings[5], (ImageView) bindings[7],
                (ImageView) bindings[3], (ImageView) bindings[12], (ImageView) bindings[15],
                (ImageView) bindings[18], (ImageView) bindings[1], (ImageView) bindings[4],
                (ImageView) bindings[16], (ImageView) bindings[10], (ImageView) bindings[13],
                (ImageView) bindings[6], (ImageView) bindings[9], (TextView) bindings[2],
                (TextView) bindings[17], (TextView) bindings[11], (TextView) bindings[14],
                (TextView) bindings[22]);
        thirdRowText.setTag(null);
        secondRowText.setTag(null);
        thirdRowStartImage.setTag(null);
        firstRowEndImage.setTag(null);
        fourthRowEndImage.setTag(null);
        fifthRowEndImage.setTag(null);
        sixthRowEndImage.setTag(null);
        firstRowStartImage.setTag(null);
        secondRowStartImage.setTag(null);
        sixthRowStartImage.setTag(null);
        fourthRowStartImage.setTag(null);
        fifthRowStartImage.setTag(null);
        secondRowEndImage.setTag(null);
        thirdRowEndImage.setTag(null);
        firstRowText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        sixthRowText.setTag(null);
        fourthRowText.setTag(null);
        fifthRowText.setTag(null);
        // Stores this binding on the root view under a keyed tag, so code that holds only the view
        // can get the binding back with getTag on the same key.
        view.setTag(2131361986, this);
        sixthRowTextClick = new ClickCallback(this, 17);
        fifthRowEndClick = new ClickCallback(this, 15);
        fifthRowStartClick = new ClickCallback(this, 13);
        fourthRowTextClick = new ClickCallback(this, 11);
        thirdRowTextClick = new ClickCallback(this, 8);
        secondRowEndClick = new ClickCallback(this, 6);
        secondRowStartClick = new ClickCallback(this, 4);
        firstRowTextClick = new ClickCallback(this, 2);
        sixthRowStartClick = new ClickCallback(this, 16);
        fifthRowTextClick = new ClickCallback(this, 14);
        fourthRowEndClick = new ClickCallback(this, 12);
        fourthRowStartClick = new ClickCallback(this, 10);
        thirdRowEndClick = new ClickCallback(this, 9);
        sixthRowEndClick = new ClickCallback(this, 18);
        thirdRowStartClick = new ClickCallback(this, 7);
        secondRowTextClick = new ClickCallback(this, 5);
        firstRowEndClick = new ClickCallback(this, 3);
        firstRowStartClick = new ClickCallback(this, 1);
        // Leaves only bit 2L pending, the one executeBindings() tests before attaching listeners.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The listeners are attached later by executeBindings(), not in this constructor.
        requestRebind();
    }

    // Collects the layout's views by their binding index before the super constructor runs
    private static Object[] bindViews(View view) {
        // The 25 slots cover indices 0 to 24. Slots the layout leaves empty stay null, and casting
        // null succeeds, so a missing view shows up only when it is used.
        Object[] bindings = new Object[25];
        BindingBase.mapBindings(view, bindings, viewIdToKey, true);
        // Views without a field; the casts still check their types
        TextView unusedText = (TextView) bindings[21];
        TextView unusedLabel = (TextView) bindings[23];
        ConstraintLayout unusedContainer = (ConstraintLayout) bindings[19];
        ImageView unusedImage = (ImageView) bindings[20];
        TextView unusedCaption = (TextView) bindings[24];
        return bindings;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing under one lock means that a flag set by invalidateAll() after
            // this point is kept for the next pass, not lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Both the initial -1 and 2L pass this test. With flags 0 nothing is reattached.
        if ((dirty & 2L) != 0L) {
            thirdRowText.setOnClickListener(thirdRowTextClick);
            secondRowText.setOnClickListener(secondRowTextClick);
            thirdRowStartImage.setOnClickListener(thirdRowStartClick);
            firstRowEndImage.setOnClickListener(firstRowEndClick);
            fourthRowEndImage.setOnClickListener(fourthRowEndClick);
            fifthRowEndImage.setOnClickListener(fifthRowEndClick);
            sixthRowEndImage.setOnClickListener(sixthRowEndClick);
            firstRowStartImage.setOnClickListener(firstRowStartClick);
            secondRowStartImage.setOnClickListener(secondRowStartClick);
            sixthRowStartImage.setOnClickListener(sixthRowStartClick);
            fourthRowStartImage.setOnClickListener(fourthRowStartClick);
            fifthRowStartImage.setOnClickListener(fifthRowStartClick);
            secondRowEndImage.setOnClickListener(secondRowEndClick);
            thirdRowEndImage.setOnClickListener(thirdRowEndClick);
            firstRowText.setOnClickListener(firstRowTextClick);
            sixthRowText.setOnClickListener(sixthRowTextClick);
            fourthRowText.setOnClickListener(fourthRowTextClick);
            fifthRowText.setOnClickListener(fifthRowTextClick);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, even bits executeBindings() ignores; for
            // example, 1L reports pending but binds nothing.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    // MainActivity reads and writes the flags under this name.
    public long getMDirtyFlags() {
        // These accessors read and write without the lock and without requestRebind(), so a
        // written value takes effect only on the next executeBindings() call.
        return dirtyFlags;
    }

    public void setMDirtyFlags(long flags) {
        dirtyFlags = flags;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to exactly 2L, dropping any other bits, so the next pass attaches all
            // 18 listeners again.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    // The activity is set through the mActivity field, not by variable id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is accepted by id.
        return false;
    }

    // No observable fields are bound.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every view of a row runs that row's action: 1 language, 2 dark mode, 3 popup after call,
     * 4 rate, 5 share, 6 privacy policy.
     */
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        MainActivity activity = mActivity;
        // A click while mActivity is null is dropped with no action.
        if (activity == null) {
            return;
        }
        // Integer division groups callback numbers in threes: 1 to 3 give 1, and 7 to 9 give 3.
        // For example, id 8 gives 10 / 3 = 3, which calls checkPermissions().
        switch ((id + 2) / 3) {
            case 1:
                activity.openLanguageScreen();
                break;
            case 2:
                activity.toggleDarkMode();
                break;
            case 3:
                activity.checkPermissions();
                break;
            case 4:
                activity.rateApp();
                break;
            case 5:
                activity.shareApp();
                break;
            // Ids 16 to 18 give 6 and land here, as does any value outside 1 to 5, such as id 0
            // giving 0.
            default:
                activity.openPrivacyPolicy();
                break;
        }
    }
}
