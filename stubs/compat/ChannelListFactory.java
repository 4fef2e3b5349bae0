// Shim: readable-but-fake name of NotificationManagerCompat's Api26Impl.getNotificationChannels.
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import java.util.List;

public final class ChannelListFactory {
    private ChannelListFactory() {
    }

    public static List<NotificationChannel> getChannels(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannels();
    }
}
