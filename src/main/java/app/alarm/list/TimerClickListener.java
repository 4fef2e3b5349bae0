/*
 * One click listener class serves several timer row actions, chosen by actionType. 0 opens a
 * dialog prefilled with the timer's label. 1 shows a popup whose two entries each get a
 * TimerPopupClickListener. 2 and any value outside 0 to 3 start AlarmUtils.animateHeightTo with a
 * TimerLayoutAction as its callback. 3 plays the row's Lottie animation through the fragment. The
 * timer is read from the holder at click time, so each action applies to the timer the row shows
 * when tapped.
 */
package app.alarm.list;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import app.alarm.editor.TimerFragment;
import app.alarm.editor.ClearTextClickListener;
import app.alarm.editor.DialogDismissClickListener;
import app.alarm.editor.TimerPopupClickListener;
import app.alarm.settings.ItemActionListener;
import app.clock.AlarmUtils;
import app.databinding.LabelDialogBinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import kotlin.jvm.internal.Intrinsics;

public final class TimerClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values other than 0 to 3 take the default branch.
     */
    public final int actionType;

    public final TimerViewHolder holder;
    public final TimerListAdapter adapter;


    public TimerClickListener(TimerViewHolder holder, TimerListAdapter adapter, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Builds the same state as the other constructor, with the first two parameters swapped.
     */
    public TimerClickListener(TimerListAdapter adapter, TimerViewHolder holder, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0: {
                Fragment host = adapter.timerFragment;
                Timer mTimer = holder.getTimer();
                host.getClass();
                Intrinsics.checkNotNullParameter(mTimer, "timer");
                LabelDialogBinding popupBinding = LabelDialogBinding.inflate(host.getLayoutInflater());
                Dialog dialog = new Dialog(host.requireActivity());
                dialog.setContentView((FrameLayout) popupBinding.root);
                String label;
                // An empty label is replaced by a string resource, so the dialog starts with that
                // text instead of nothing.
                if (mTimer.getLabel().length() == 0) {
                    label = host.requireActivity().getString(2132017529);
                } else {
                    label = mTimer.getLabel();
                }
                Intrinsics.checkNotNull(label);
                String title = host.requireActivity().getString(2132017884);
                ((TextView) popupBinding.title).setText(title);
                String hint = host.requireActivity().getString(2132017923);
                EditText input = (EditText) popupBinding.labelInput;
                input.setHint(hint);
                // setText comes before selectAll so that the whole prefilled label is selected and
                // typing replaces it.
                input.setText(label);
                input.requestFocus();
                input.setSingleLine();
                input.setInputType(16385);
                input.selectAll();

                // The save listener gets the binding, the timer and the dialog. The clear and
                // cancel buttons each get their own listener below.
                ItemActionListener saveListener = new ItemActionListener(popupBinding, mTimer, dialog, 4);
                ((TextView) popupBinding.saveButton).setOnClickListener(saveListener);

                ClearTextClickListener clearTextClickListener = new ClearTextClickListener(popupBinding, 1);
                ((ImageView) popupBinding.clearButton).setOnClickListener(clearTextClickListener);

                DialogDismissClickListener dismissDialog = new DialogDismissClickListener(dialog, 2);
                ((TextView) popupBinding.cancelButton).setOnClickListener(dismissDialog);

                // getWindow() can return null, so each window call is guarded. The background and
                // input mode are both set before show().
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(2131231057);
                }
                Window window1 = dialog.getWindow();
                if (window1 != null) {
                    window1.setSoftInputMode(4);
                }
                dialog.show();
                break;
            }
            case 1: {
                TimerFragment host = adapter.timerFragment;
                Timer mTimer = holder.getTimer();

                ImageView moreOption = (ImageView) holder.binding.moreOption;
                Intrinsics.checkNotNullExpressionValue(moreOption, "moreOption");

                host.getClass();
                Intrinsics.checkNotNullParameter(mTimer, "timer");
                LayoutInflater layoutInflater = host.getLayoutInflater();

                // Inflated with no parent because the view becomes the PopupWindow's content, not
                // part of the list.
                View inflate = layoutInflater.inflate(2131558469, null, false);
                int missingId = 2131362003;
                TextView delete = (TextView) ViewBindings.findChildViewById(inflate, 2131362003);
                if (delete != null) {
                    missingId = 2131362054;
                    TextView edit = (TextView) ViewBindings.findChildViewById(inflate, 2131362054);
                    if (edit != null) {
                        FrameLayout frameLayout = (FrameLayout) inflate;
                        // The last argument makes the popup focusable. It is anchored below the
                        // moreOption icon.
                        PopupWindow popupWindow = new PopupWindow(frameLayout, -2, -2, true);
                        popupWindow.showAsDropDown(moreOption);

                        // Both entries receive the popup, the fragment and the timer. The trailing
                        // 0 and 1 select which action each one runs.
                        edit.setOnClickListener(new TimerPopupClickListener(popupWindow, host, mTimer, 0));
                        delete.setOnClickListener(new TimerPopupClickListener(popupWindow, host, mTimer, 1));
                        // This break is reached only when both views exist. Otherwise control
                        // falls through to the exception naming the missing id.
                        break;
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
                // The stopped layout's measured height is read here and passed to
                // TimerLayoutAction 0, which uses it to expand timerRunningLayout.
                int height = ((ConstraintLayout) holder.binding.stoppedTimerLayout).getMeasuredHeight();
                ConstraintLayout stoppedTimerLayout = (ConstraintLayout) holder.binding.stoppedTimerLayout;
                Intrinsics.checkNotNullExpressionValue(stoppedTimerLayout, "stoppedTimerLayout");
                AlarmUtils.animateHeightTo(stoppedTimerLayout, height, new TimerLayoutAction(holder, height, adapter, 0));
                break;
            }
            case 3: {
                TimerFragment host = adapter.timerFragment;
                Timer mTimer = holder.getTimer();
                LottieAnimationView dummyLottie = (LottieAnimationView) holder.binding.dummyLottie;
                Intrinsics.checkNotNullExpressionValue(dummyLottie, "dummyLottie");
                // Plays the animation with no layout change, whereas the callback in branch 2 also
                // plays it after expanding a layout.
                host.playLottie(mTimer, dummyLottie);
                break;
            }
            default: {
                // The height comes from stoppedTimerLayout while the animation runs on
                // timerRunningLayout. TimerLayoutAction 1 then expands the stopped layout and
                // resets the timer.
                int height = ((ConstraintLayout) holder.binding.stoppedTimerLayout).getMeasuredHeight();
                ConstraintLayout constraintLayout = (ConstraintLayout) holder.binding.timerRunningLayout;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "timerRunningLayout");
                AlarmUtils.animateHeightTo(constraintLayout, height, new TimerLayoutAction(holder, height, adapter, 1));
                break;
            }
        }
    }
}
