/*
 * Dismisses the dialog, builds a settings intent chosen by kind, and starts it from the target's
 * context as a new task.
 */
package app.clock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.list.StoragePermissionHolder;

/**
 * Positive button of the permission dialogs. Kind 0 (target: a Context) opens the app's
 * notification settings; kind 1 (target: the storage permission row) opens the app's details
 * screen, where storage access can be granted.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Context context;
        Intent intent;
        // Any kind other than 0 takes the default branch, so for those kinds target must be a
        // StoragePermissionHolder or the cast throws.
        switch (kind) {
            case 0:
                context = (Context) target;
                // The per-app notification settings action exists from API 26; older versions fall
                // back to the app details screen, addressed by a package: URI.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", context.getPackageName(), null));
                }
                break;
            default:
                context = ((StoragePermissionHolder) target).itemView.getContext();
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", context.getPackageName(), null));
                break;
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an activity, such
        // as an application context.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
