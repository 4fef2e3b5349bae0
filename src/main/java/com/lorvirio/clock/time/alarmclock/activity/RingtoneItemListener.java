/*
 * Handles clicks on rows of the ringtone list in a RingtonePickActivity by switching on an action
 * code. Integer.MIN_VALUE opens the system audio document picker, -1 and -2 open a dialog for one
 * item's URI, and 0 moves the selection to the clicked item. Any other code is ignored. The
 * activity holds all the state (selectedUri, adapter items), and this listener only calls into it.
 */
package com.lorvirio.clock.time.alarmclock.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import app.list.ItemViewHolder;
import app.list.OnItemClickListener;
import app.list.UriItem;

public final class RingtoneItemListener implements OnItemClickListener {
    public final RingtonePickActivity pickActivity;

    public RingtoneItemListener(RingtonePickActivity ringtonePickActivity) {
        this.pickActivity = ringtonePickActivity;
    }

    @Override
    public final void onItemClick(ItemViewHolder holder, int action) {
        RingtonePickActivity ringtonePickActivity = this.pickActivity;
        if (action == Integer.MIN_VALUE) {
            // Clear the current selection and let the user pick an audio file
            ringtonePickActivity.updateSelection(ringtonePickActivity.findItem(ringtonePickActivity.selectedUri), false);
            try {
                // The chosen file comes back to onActivityResult with request code 0.
                ringtonePickActivity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT").addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION).addCategory("android.intent.category.OPENABLE").setType("audio/*"), 0);
                return;
            } catch (ActivityNotFoundException unused) {
                // Reached when no installed activity handles OPEN_DOCUMENT for audio, so the
                // selection stays cleared and the user only sees a toast.
                Toast.makeText(ringtonePickActivity, "No app found to select audio files.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (action != 0) {
            if (action == -1) {
                // Action -1 reads the item from the adapter list by the holder's position, not
                // from holder.item, and passes that item's locked flag on to the dialog.
                int position = holder.getPosition();
                UriItem item = (UriItem) ringtonePickActivity.adapter.items.get(position);
                RingtonePickActivity.Helper.showDialog(ringtonePickActivity.getSupportFragmentManager(), item.getUri(), item.locked);
                return;
            }
            if (action != -2) {
                return;
            }
            // Action -2 uses the holder's own item and always passes false for the locked
            // argument.
            RingtonePickActivity.Helper.showDialog(ringtonePickActivity.getSupportFragmentManager(), ((UriItem) holder.item).getUri(), false);
            return;
        }
        // Action 0 first resets whatever row matches selectedUri, then selects the clicked row;
        // each step is skipped when its item is null.
        UriItem current = ringtonePickActivity.findItem(ringtonePickActivity.selectedUri);
        UriItem uriItem = (UriItem) holder.item;
        if (current != null) {
            ringtonePickActivity.updateSelection(current, true);
        }
        if (uriItem != null) {
            ringtonePickActivity.selectUri(uriItem);
        }
    }
}
