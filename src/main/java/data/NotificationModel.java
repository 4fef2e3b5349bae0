package data;

/** Notification state shared by the models: whether the app is in front and the stopwatch screen setting. */
public final class NotificationModel {
    public boolean applicationInForeground;
    public boolean keepStopwatchScreenOn;

    public void setApplicationInForeground(boolean inForeground) {
        this.applicationInForeground = inForeground;
    }

    public boolean isApplicationInForeground() {
        return applicationInForeground;
    }
}
