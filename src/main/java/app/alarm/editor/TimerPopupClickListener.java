/*
 * Handles the two entries of a timer's popup menu, and each entry dismisses the popup first. Code
 * 0 opens a TimerDurationDialog on the given timer, with TimerSettingsHandler code 3 receiving the
 * result. Any other code asks for confirmation in a dialog: its confirm button hands the timer to
 * ItemActionListener code 5, and its cancel button only closes the dialog.
 */
package app.alarm.editor;

import androidx.fragment.app.Fragment;
import app.alarm.settings.ItemActionListener;
import app.alarm.settings.TimerSettingsHandler;
import app.alarm.ConfirmDialogBinding;
import app.clock.TimerDurationDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import com.lorvirio.clock.time.alarmclock.R;

public final class TimerPopupClickListener implements View.OnClickListener {
    public final int action;
    public final PopupWindow popupWindow;
    public final TimerFragment host;
    public final Timer timer;

    public TimerPopupClickListener(PopupWindow popupWindow, TimerFragment timerFragment, Timer timer, int action) {
        this.action = action;
        this.popupWindow = popupWindow;
        this.host = timerFragment;
        this.timer = timer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        Timer timer = this.timer;
        TimerFragment timerFragment = this.host;
        switch (this.action) {
            case 0:
                // The popup is dismissed before the next dialog opens, so it does not stay on
                // screen behind it.
                popupWindow.dismiss();
                Context activity = timerFragment.requireActivity();
                new TimerDurationDialog(activity, timer, new TimerSettingsHandler(timer, 3, timerFragment)).show();
                return;
            default:
                popupWindow.dismiss();
                ConfirmDialogBinding confirmBinding = ConfirmDialogBinding.inflate(timerFragment.getLayoutInflater());
                Context context = timerFragment.requireActivity();
                Dialog dialog = new Dialog(context);
                dialog.setContentView((FrameLayout) confirmBinding.root);
                Window window = dialog.getWindow();
                // When the window is null the dialog keeps its default background, and showing it
                // still goes ahead.
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.dialog_bg);
                }
                // The message text and button listeners are set after show; they act on views that
                // are already part of the dialog's content.
                dialog.show();
                ((TextView) confirmBinding.messageText).setText(timerFragment.requireActivity().getString(R.string.delete_timer_message));
                ((TextView) confirmBinding.cancelButton).setOnClickListener(new DialogDismissClickListener(dialog, 3));
                ((TextView) confirmBinding.confirmButton).setOnClickListener(new ItemActionListener(timer, timerFragment, dialog, 5));
                return;
        }
    }
}
