/*
 * Handles taps on an alarm row as wired up by AlarmViewHolder. Each branch reads the alarm from
 * the adapter at the holder's current binding position, so the action targets whatever alarm the
 * row shows at the moment of the tap. The edit branch starts AddAlarmActivity with the alarm's id.
 * The delete branch builds a confirm dialog whose confirm button hands the alarm, swipe layout and
 * dialog to DeleteClickListener. The dismiss branch calls the fragment's AlarmController and
 * closes the swipe layout.
 */
package app.alarm.list;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.alarm.ConfirmDialogBinding;
import app.alarm.editor.AlarmsFragment;
import app.alarm.editor.DeleteClickListener;
import app.alarm.editor.DialogDismissClickListener;
import app.clock.AlarmController;
import app.databinding.AlarmItemBinding;

import com.lorvirio.clock.time.alarmclock.activity.AddAlarmActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;
import com.apachat.swipereveallayout.core.SwipeLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for an alarm row: kind 0 opens the editor, kind 1 asks before deleting,
 * any other kind dismisses the alarm.
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; AlarmViewHolder passes 0 for the card, 1 for the delete
     * button and 2 for the dismiss button.
     */
    public final int kind;

    public final AlarmAdapter adapter;
    public final AlarmViewHolder viewHolder;

    public final AlarmItemBinding binding;

    public ItemClickListener(AlarmAdapter alarmAdapter, AlarmViewHolder alarmViewHolder, AlarmItemBinding alarmItemBinding, int kind) {
        this.kind = kind;
        this.adapter = alarmAdapter;
        this.viewHolder = alarmViewHolder;
        this.binding = alarmItemBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.adapter.fragment;
                RecyclerView.ViewHolder holder = this.viewHolder;
                // The position is read at click time rather than stored, so the item always
                // matches the row's current binding.
                Alarm alarm = (Alarm) this.adapter.getItem(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(alarm, "access$getItem(...)");
                holder.getBindingAdapterPosition();
                Intrinsics.checkNotNullExpressionValue(this.binding.cardView.getTransitionName(), "getTransitionName(...)");
                Intrinsics.checkNotNullExpressionValue(this.binding.cardView, "itemCardView");
                fragment.getClass();
                Intent intent = new Intent(fragment.requireActivity(), AddAlarmActivity.class);
                // Only the alarm's id is passed to the editor, under the key "alarm_id".
                intent.putExtra("alarm_id", alarm.getId());
                fragment.startActivity(intent);
                return;
            }
            case 1: {
                AlarmsFragment alarmsFragment = this.adapter.fragment;
                RecyclerView.ViewHolder holder = this.viewHolder;
                Alarm alarm = (Alarm) this.adapter.getItem(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(alarm, "access$getItem(...)");
                holder.getBindingAdapterPosition();
                SwipeLayout swipeLayout = this.binding.swipeLayout;
                Intrinsics.checkNotNullExpressionValue(swipeLayout, "swipeLayout");
                alarmsFragment.getClass();
                ConfirmDialogBinding dialogBinding = ConfirmDialogBinding.inflate(alarmsFragment.getLayoutInflater());
                // The dialog is created with a theme style, and its window background is replaced
                // only when a window exists.
                Dialog dialog = new Dialog(alarmsFragment.requireActivity(), 2132082993);
                dialog.setContentView((FrameLayout) dialogBinding.rootView);
                // The message is a string resource with " ?" appended.
                String message = alarmsFragment.getString(2132017622) + " ?";
                ((TextView) dialogBinding.messageText).setText(message);
                // Cancel just dismisses the dialog. Confirm passes the alarm together with the
                // row's swipe layout and the dialog, so the delete step can reach both.
                DialogDismissClickListener dismissListener = new DialogDismissClickListener(dialog, 1);
                ((TextView) dialogBinding.cancelText).setOnClickListener(dismissListener);
                DeleteClickListener deleteListener = new DeleteClickListener(alarmsFragment, alarm, swipeLayout, dialog);
                ((TextView) dialogBinding.confirmText).setOnClickListener(deleteListener);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(2131231057);
                }
                dialog.show();
                return;
            }
            default: {
                AlarmsFragment alarmsFragment = this.adapter.fragment;
                RecyclerView.ViewHolder holder = this.viewHolder;
                Alarm alarm = (Alarm) this.adapter.getItem(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(alarm, "access$getItem(...)");
                holder.getBindingAdapterPosition();
                SwipeLayout swipeLayout = this.binding.swipeLayout;
                Intrinsics.checkNotNullExpressionValue(swipeLayout, "swipeLayout");
                alarmsFragment.getClass();
                ((AlarmController) alarmsFragment.listAlarmController.getValue()).dismiss(alarm, false);
                swipeLayout.close(true);
                return;
            }
        }
    }
}
