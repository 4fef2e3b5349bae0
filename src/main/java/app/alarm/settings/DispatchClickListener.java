package app.alarm.settings;

import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.clock.ActionScheduler;
import app.clock.AlarmEditorHolder;
import app.databinding.NavigationBinding;
import app.functions.ValueCallback;
import app.runtime.Intrinsics;
import app.tasks.InstallException;
import app.tasksource.TaskSource;
import app.textfield.DropdownController;
import app.textfield.DropdownPopupHolder;
import app.textfield.PasswordToggleController;
import app.update.UpdateManager;
import app.update.UpdateRunnable;
import app.update.UpdateService;
import app.update.UpdateServices;
import app.update.internal.PlayLogger;
import app.update.internal.ServiceConnectionManager;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.activity.RingtonePickActivity;
import com.lorvirio.clock.time.alarmclock.activity.SelectionActivity;
import com.lorvirio.clock.time.alarmclock.views.ScrollPicker;

import java.util.ArrayList;

/**
 * One click listener for many screens; `kind` selects the action and decides which type `target`
 * is cast to.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ActionScheduler scheduler = MainActivity.scheduler;
                DrawerLayout drawerLayout = ((NavigationBinding) obj).drawerLayout;
                // Throws when the layout has no drawer at that gravity, rather than silently doing
                // nothing.
                View drawerView = drawerLayout.d(8388611);
                if (drawerView == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
                }
                drawerLayout.o(drawerView);
                return;
            case 1:
                ActionScheduler scheduler2 = MainActivity.scheduler;
                UpdateManager updateManager = ((MainActivity) obj).getUpdateManager();
                String packageName = updateManager.context.getPackageName();
                UpdateService updateService = updateManager.service;
                ServiceConnectionManager connection = updateService.connection;
                // Without a service connection the update cannot complete; the caller gets a
                // failed task with install error -9 instead.
                if (connection == null) {
                    Object[] errorArgs = {-9};
                    PlayLogger logger = UpdateService.logger;
                    // Logs only when the PlayCore tag is loggable at error level.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", errorArgs));
                    }
                    UpdateServices.failedTask(new InstallException(-9));
                } else {
                    Object[] logArgs = {packageName};
                    UpdateService.logger.info("completeUpdate(%s)", logArgs);
                    TaskSource taskSource = new TaskSource();
                    // The completion step is wrapped in a second runnable, so it runs on the
                    // connection's handler thread and not on the click thread.
                    UpdateRunnable completeRunnable = new UpdateRunnable(updateService, taskSource, taskSource, packageName, 1);
                    UpdateRunnable postedRunnable = new UpdateRunnable(connection, taskSource, taskSource, completeRunnable, 2);
                    connection.getHandler().post(postedRunnable);
                }
                return;
            case 2:
                Uri uri = RingtonePickActivity.ringtoneUri;
                ((RingtonePickActivity) obj).n().c();
                return;
            case 3:
                ArrayList list = SelectionActivity.itemList;
                ((SelectionActivity) obj).finish();
                return;
            case 4:
                DropdownController dropdownController = (DropdownController) obj;
                EditText editText = dropdownController.editText;
                // Does nothing without an attached field; otherwise the text is cleared before the
                // refresh, so the refresh sees the empty field.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    dropdownController.refresh();
                    return;
                }
                return;
            case 5:
                ((DropdownPopupHolder) obj).togglePopup();
                return;
            case 6:
                PasswordToggleController toggleController = (PasswordToggleController) obj;
                TextView textView = toggleController.textView;
                if (textView != null) {
                    // The cursor position is read before masking changes and set again afterwards,
                    // so toggling keeps the cursor where it was.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleController.textView;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleController.textView.setTransformationMethod(null);
                    } else {
                        toggleController.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Negative means no selection, and it is not restored.
                    if (selectionEnd >= 0) {
                        toggleController.textView.setSelection(selectionEnd);
                    }
                    toggleController.refresh();
                    return;
                }
                return;
            case 7:
                AlarmEditorHolder alarmEditorHolder = (AlarmEditorHolder) obj;
                ValueCallback valueCallback = alarmEditorHolder.onPicked;
                ScrollPicker scrollPicker = (ScrollPicker) alarmEditorHolder.binding.scrollPicker;
                Intrinsics.d("scrollPicker", scrollPicker);
                // The picker goes to the callback before the dialog closes, so its current value
                // is still there.
                valueCallback.accept(scrollPicker);
                alarmEditorHolder.dismiss();
                return;
            default:
                ((com.google.android.material.datepicker.l_2) obj).Z();
                throw null;
        }
    }
}
