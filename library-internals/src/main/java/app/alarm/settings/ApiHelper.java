// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/ApiHelper.java (first commit 048378c); not built.
// lines 7-8
import android.graphics.Canvas;
import android.graphics.RectF;
// lines 46-55
    public static NotificationChannel findFallbackChannel(NotificationManager manager) {
        // Must use the same channel ID literal as createFallbackChannel, or the lookup never finds
        // the created channel.
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name,
                NotificationManager.IMPORTANCE_DEFAULT);
    }
// lines 66-67
    public static void doNothing() {
    }
// lines 79-81
    public static void clipOutBounds(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
