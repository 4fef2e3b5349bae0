// Shim: readable-but-fake name of androidx.core.app.NotificationManagerCompat.from(ctx), holding its NotificationManager.
package compat;

import android.app.NotificationManager;
import android.content.Context;

public final class ChannelFactory {
    public final Context context;
    public final NotificationManager notificationManager;

    public ChannelFactory(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
