/*
 * Handles back presses on the main screen. If the stored preferences lack a true
 * "key_rating_is_given", it builds the rating dialog. It binds each required view of dialog_rate
 * by ID and throws a NullPointerException naming the first one not found. It shows the dialog full
 * width at the bottom, loads a banner into banner_ad, and wires the five stars to one
 * ItemActionListener (action 0) and the two buttons to RatingDialogButtonListener. Once the flag
 * is true, the callback disables itself and dispatches the back press again, so the next handler
 * or the default behaviour runs. The flag is written by the dialog's rate button.
 */
package app.alarm.settings;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.util.AdState;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Back-press handler of the main screen (kind 0): it asks for a rating until one has been given.
 */
public final class RatingController extends androidx.activity.OnBackPressedCallback {
    /**
     * Only the public constructor sets these, to kind 0 and the MainActivity. For any other kind,
     * handleAction does nothing.
     */
    public int kind;
    public Object target;


    public final void handleAction(){

        switch (kind){

            case 0:{
                // The preference is read again on every back press, so once the rate button has
                // committed the flag, later presses skip the dialog.
                SharedPreferences sharedPreferences = ((MainActivity) target).getSettings().getPreferences();
                // Ask for a rating until one has been given, otherwise go back normally
                if (!sharedPreferences.getBoolean("key_rating_is_given", false)) {

                    Dialog dialog = new Dialog((MainActivity) target);

                    View dialogView = ((MainActivity) target).getLayoutInflater().inflate(R.layout.dialog_rate, (ViewGroup) null, false);

                    // missingId tracks the view being looked up, so the NullPointerException names the
                    // first missing one.
                    int missingId = R.id.banner_ad;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(dialogView, R.id.banner_ad);
                    if (frameLayout != null) {

                        missingId = R.id.btnLater;
                        TextView textView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.btnLater);
                        if (textView != null) {
                            // This lookup does not set missingId first, so when btnRate is absent,
                            // the else branch below sets it for the error message.
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(dialogView, R.id.btnRate);
                            if (textView2 != null) {
                                missingId = R.id.cardView;
                                // cardView, desc and tvTapStar are looked up only to check they
                                // are present. The TextView casts mean a view of another type
                                // under those IDs throws ClassCastException.
                                if (((TextView) ViewBindings.findChildViewById(dialogView, R.id.cardView)) != null) {
                                    missingId = R.id.desc;
                                    if (((TextView) ViewBindings.findChildViewById(dialogView, R.id.desc)) != null) {
                                        missingId = R.id.iv_Star1;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.iv_Star1);
                                        if (imageView != null) {
                                            missingId = R.id.iv_Star2;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.iv_Star2);
                                            if (imageView2 != null) {
                                                missingId = R.id.iv_Star3;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.iv_Star3);
                                                if (imageView3 != null) {
                                                    missingId = R.id.iv_Star4;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.iv_Star4);
                                                    if (imageView4 != null) {
                                                        missingId = R.id.iv_Star5;
                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.iv_Star5);
                                                        if (imageView5 != null) {
                                                            missingId = R.id.tvTapStar;
                                                            if (((TextView) ViewBindings.findChildViewById(dialogView, R.id.tvTapStar)) != null) {
                                                                // The root is cast to FrameLayout, so dialog_rate's
                                                                // root view must be a FrameLayout.
                                                                dialog.setContentView((FrameLayout) dialogView);
                                                                Window window = dialog.getWindow();
                                                                if (window != null) {
                                                                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT,
                                                                    // giving a full-width dialog as tall as its content.
                                                                    window.setLayout(-1, -2);
                                                                    window.setBackgroundDrawableResource(R.drawable.rate_dialog_bg);
                                                                    WindowManager.LayoutParams attributes = window.getAttributes();
                                                                    // 80 is Gravity.BOTTOM, so the dialog sits at the
                                                                    // foot of the screen.
                                                                    attributes.gravity = 80;
                                                                    window.setAttributes(attributes);
                                                                }
                                                                // AdState.isDialogShown is set before show() and is
                                                                // not cleared anywhere in this method.
                                                                AdState.isDialogShown = true;
                                                                dialog.show();
                                                                // The banner loads after the dialog is shown, into
                                                                // the banner_ad container found above, under the
                                                                // name "rate_layout".
                                                                AdState.loadBanner((MainActivity) target, frameLayout, "rate_layout");
                                                                ImageView[] imageViewArr = {imageView, imageView2, imageView3, imageView4, imageView5};
                                                                // All five imageViewArr share one listener and one
                                                                // AtomicInteger that holds the latest rating.
                                                                ItemActionListener itemActionListener = new ItemActionListener(new AtomicInteger(), imageViewArr, ((MainActivity) target),0);
                                                                for (int i2 = 0; i2 < 5; i2++) {
                                                                    ImageView imageView7 = imageViewArr[i2];
                                                                    Intrinsics.checkNotNull(imageView7);
                                                                    imageView7.setOnClickListener(itemActionListener);
                                                                }

                                                                // The constructor's argument order chooses the kind.
                                                                // (dialog, activity) makes the Later button dismiss
                                                                // and finish the activity. (activity, dialog) makes
                                                                // the Rate button store the flag, open the rating
                                                                // and dismiss.
                                                                textView.setOnClickListener(new RatingDialogButtonListener(dialog,
                                                                        (MainActivity) target));
                                                                textView2.setOnClickListener(new RatingDialogButtonListener((MainActivity) target, dialog));
                                                                // Returning here skips both the throw and the back
                                                                // dispatch, so showing the dialog uses up this back
                                                                // press.
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Records btnRate as the view not found, because its lookup above
                                // left missingId at btnLater.
                                missingId = R.id.btnRate;
                            }
                        }
                    }
                    // This is reached from any failed lookup. getResourceName gives the full
                    // "package:type/entry" name of the view not found.
                    throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
                }


                // Disabling has to come before onBackPressed. While still enabled, the dispatcher
                // would call this callback again and loop.
                setEnabled(false);

                ((MainActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }

    }

    /**
     * The callback starts enabled, with kind 0 and the activity as target.
     */
    public RatingController(MainActivity mainActivity) {
        this(true);
        kind = 0;
        target = mainActivity;
    }

    private RatingController(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        handleAction();
    }

}
