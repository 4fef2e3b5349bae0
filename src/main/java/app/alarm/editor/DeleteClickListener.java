package app.alarm.editor;

import android.app.Dialog;
import android.view.View;

import com.apachat.swipereveallayout.core.SwipeLayout;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;

import app.clock.AlarmController;

/**
 * Confirm button of the delete dialog: closes the row's swipe menu, deletes the alarm (which offers
 * an undo snackbar) and closes the dialog.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final AlarmsFragment fragment;
    public final Alarm alarm;
    public final SwipeLayout swipeLayout;
    public final Dialog dialog;

    public DeleteClickListener(AlarmsFragment fragment, Alarm alarm, SwipeLayout swipeLayout, Dialog dialog) {
        this.fragment = fragment;
        this.alarm = alarm;
        this.swipeLayout = swipeLayout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        swipeLayout.close(true);
        ((AlarmController) fragment.alarmController.getValue()).updateHandler.deleteAlarm(alarm);
        dialog.dismiss();
    }
}
