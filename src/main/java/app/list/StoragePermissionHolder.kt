/*
 * Handles a tap on a list row that asks for storage or audio access. Each tap raises a counter
 * kept in preferences. If access is already held, the tap is reported to the listener. From the
 * third tap on, an explanation dialog is shown. Otherwise the permission is requested.
 */
package app.list

import app.clock.PreferencesManager
import app.clock.DialogActionListener
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class StoragePermissionHolder(itemView: View) : ItemViewHolder(itemView),
    View.OnClickListener {
    /**
     * Must be assigned before the first click, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferencesManager: PreferencesManager

    override fun onClick(v: View) {
        // The counter rises before the permission check, so taps made while access is granted also
        // count: taps one, two and three store 1, 2 and 3, and the third tap is the first whose
        // stored value passes the greater-than-2 test.
        val count = preferencesManager.getPreferences().getInt("key_storage_permission_count", 0) + 1
        preferencesManager.getEditor().putInt("key_storage_permission_count", count)
        preferencesManager.getEditor().commit()
        // API 33 and above checks the audio media permission, while older versions check the broad
        // storage one; a result of zero is the granted value.
        if ((if (Build.VERSION.SDK_INT >= 33) itemView.context.checkSelfPermission("android.permission.READ_MEDIA_AUDIO") else itemView.context.checkSelfPermission(
                "android.permission.READ_EXTERNAL_STORAGE"
            ))
            == 0
        ) {
            if (listener != null) {
                // Int.MIN_VALUE is passed in place of an adapter position.
                listener!!.onItemClick(this, Int.MIN_VALUE)
            }
        } else if (preferencesManager.getPreferences().getInt("key_storage_permission_count", 0) > 2) {
            // After repeated requests, explain why the permission is needed instead of asking again
            val positiveButtonClickListener: DialogInterface.OnClickListener = DialogActionListener(1, this)
            val dismissClickListener: DialogInterface.OnClickListener =
                DismissClickListener()
            val builder: AlertDialog.Builder = AlertDialog.Builder(itemView.context)
            builder.setTitle(itemView.context.getString(2132017846))
            builder.setMessage(itemView.context.getString(2132017847))
            builder.setPositiveButton(itemView.context.getString(2132017656), positiveButtonClickListener)
            builder.setNegativeButton(itemView.context.getResources().getString(17039360), dismissClickListener)
            builder.show()
        } else {
            val permission: String
            if (Build.VERSION.SDK_INT >= 33) {
                permission = "android.permission.READ_MEDIA_AUDIO"
            } else {
                permission = "android.permission.READ_EXTERNAL_STORAGE"
            }

            if (ContextCompat.checkSelfPermission(itemView.context, permission) != 0) {
                // The activity's permission result callback receives request code 100.
                ActivityCompat.requestPermissions(itemView.context as Activity, arrayOf(permission), 100)
            } else {
                itemView.context.startActivity(
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(
                        Uri.fromParts(
                            "package",
                            itemView.context.packageName, null
                        )
                    ).addFlags(268435456)
                )
            }
        }
    }
}
