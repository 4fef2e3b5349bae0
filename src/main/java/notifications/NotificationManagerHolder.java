// A context with its NotificationManager (what NotificationManagerCompat.from(context) holds), for ChannelRegistry.
package notifications;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerHolder {
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationManagerHolder(Context context) {
        this.context = context;
        // The manager is fetched once here, so ChannelRegistry reaches both the context for string
        // lookups and the manager through one object.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
