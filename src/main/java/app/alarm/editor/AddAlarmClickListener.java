/*
 * Handles the clicks on the alarm editor screen with one listener class, which picks its behavior
 * from the action code given at construction. Each branch reads or changes state held on the
 * AddAlarmFragment passed in: its alarm, its label, its vibrate and delete-after-use flags, and
 * its view binding. Code 0 opens a label dialog whose save, clear and cancel buttons get their own
 * listeners. Codes 1 and 2 flip a flag and redraw its toggle, code 3 opens the ringtone picker and
 * code 4 goes back. Any other code calls showInterstitialThenFinish at once when the overlay check
 * passes, or else starts the permission chain of AddAlarmPermissionCallback, which ends in that
 * same call.
 */
package app.alarm.editor;

import androidx.core.content.res.ResourcesCompat;
import app.alarm.settings.ItemActionListener;
import app.clock.PermissionManager;
import app.clock.AlarmStore;
import app.clock.AlarmUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.clock.time.alarmclock.activity.AddAlarmActivity;
import com.lorvirio.clock.time.alarmclock.activity.RingtonePickActivity;
import com.lorvirio.clock.time.alarmclock.fragments.AddAlarmFragment;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;
import com.lorvirio.clock.time.alarmclock.R;

import app.databinding.LabelDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AddAlarmClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 label dialog, 1 vibrate toggle, 2 delete-after-use toggle,
     * 3 ringtone picker, 4 back, and any other value the finish path.
     */
    public final int action;
    public final AddAlarmFragment fragment;

    public AddAlarmClickListener(AddAlarmFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Drawable icon;
        AddAlarmFragment addAlarmFragment = this.fragment;
        switch (this.action) {
            case 0:
                LabelDialogBinding labelBinding = LabelDialogBinding.inflate(addAlarmFragment.getLayoutInflater());
                Dialog dialog = new Dialog(addAlarmFragment.requireActivity());
                dialog.setContentView((FrameLayout) labelBinding.root);
                EditText editText = (EditText) labelBinding.labelInput;
                String label;
                // An editor opened with an alarm_id extra takes the label from the loaded alarm,
                // which must be non-null here or checkNotNull throws; without the extra it takes
                // the fragment's own label field.
                if (addAlarmFragment.requireActivity().getIntent().hasExtra("alarm_id")) {
                    Alarm alarm = addAlarmFragment.alarm;
                    Intrinsics.checkNotNull(alarm);
                    label = alarm.getLabel();
                } else {
                    label = addAlarmFragment.label;
                }
                editText.setText(label);
                // Focus and select-all let typing replace the old label at once; single-line mode
                // keeps Enter from adding line breaks, and the input type capitalizes the first
                // letter of each sentence.
                editText.requestFocus();
                editText.setSingleLine();
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                editText.selectAll();
                ((TextView) labelBinding.saveButton).setOnClickListener(new ItemActionListener(labelBinding, addAlarmFragment, dialog, 3));
                ((ImageView) labelBinding.clearButton).setOnClickListener(new ClearTextClickListener(labelBinding, 0));
                ((TextView) labelBinding.cancelButton).setOnClickListener(new DialogDismissClickListener(dialog, 0));
                // The dialog window must exist here; checkNotNull throws before the dialog is
                // shown if it does not.
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawableResource(R.drawable.dialog_bg);
                // The keyboard opens together with the dialog.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.show();
                return;
            case 1:
                // The flag is flipped first and the icon is then drawn from the new value, so true
                // shows on_toggle and false shows off_toggle.
                addAlarmFragment.vibrateEnabled = !addAlarmFragment.vibrateEnabled;
                if (addAlarmFragment.vibrateEnabled) {
                    Resources resources = addAlarmFragment.getResources();
                    icon = ResourcesCompat.getDrawable(resources, R.drawable.on_toggle, null);
                } else {
                    Resources resources = addAlarmFragment.getResources();
                    icon = ResourcesCompat.getDrawable(resources, R.drawable.off_toggle, null);
                }
                addAlarmFragment.getBinding().vibrateToggle.setImageDrawable(icon);
                return;
            case 2:
                // Same flip-then-redraw pattern as the vibrate branch, applied to the
                // delete-after-use flag and its own toggle view.
                addAlarmFragment.deleteAfterUse = !addAlarmFragment.deleteAfterUse;
                if (addAlarmFragment.deleteAfterUse) {
                    Resources resources = addAlarmFragment.getResources();
                    icon = ResourcesCompat.getDrawable(resources, R.drawable.on_toggle, null);
                } else {
                    Resources resources = addAlarmFragment.getResources();
                    icon = ResourcesCompat.getDrawable(resources, R.drawable.off_toggle, null);
                }
                addAlarmFragment.getBinding().deleteAfterUseToggle.setImageDrawable(icon);
                return;
            case 3:
                // The AlarmStore comes from the fragment's alarmStore holder through getValue, and
                // the picker needs an alarm object: checkNotNull throws when the fragment's alarm
                // is null.
                AlarmStore alarmStore = (AlarmStore) addAlarmFragment.alarmStore.getValue();
                Context context = addAlarmFragment.requireActivity();
                Alarm alarm = addAlarmFragment.alarm;
                Intrinsics.checkNotNull(alarm);
                alarmStore.getClass();
                // The title and default name are passed as string
                // resource ids, not as text.
                Intent pickerIntent = new Intent(context, RingtonePickActivity.class).putExtra("extra_title", R.string.alarm_sound).putExtra("extra_alarm_id", alarm.getId()).putExtra("extra_ringtone_uri", alarm.getAlert()).putExtra("extra_default_ringtone_uri", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)).putExtra("extra_default_ringtone_name", R.string.default_alarm_ringtone_title);
                Intrinsics.checkNotNullExpressionValue(pickerIntent, "createAlarmRingtonePickerIntent(...)");
                // The picker receives the alarm id and its current alert uri, plus the system
                // default alarm sound uri from RingtoneManager to offer as the default choice.
                context.startActivity(pickerIntent);
                return;
            case 4:
                // Going through the back dispatcher runs any registered back callbacks, just as a
                // hardware back press would.
                addAlarmFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // When the overlay check passes, no permission requests are made and the editor
                // finishes right away.
                if (AlarmUtils.canShowAlarmOverlay(addAlarmFragment.requireActivity())) {
                    addAlarmFragment.showInterstitialThenFinish();
                    return;
                }
                // Otherwise the static permission manager of AddAlarmActivity starts the request
                // chain, and callback action 0 carries it through the later steps. If that static
                // is still null, an uninitialized-property exception is thrown instead.
                PermissionManager permissionManager = AddAlarmActivity.permissionManager;
                if (permissionManager != null) {
                    permissionManager.startPermissionRequests(new AddAlarmPermissionCallback(addAlarmFragment, 0));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("perManagerFromAA");
                    throw null;
                }
        }
    }
}
