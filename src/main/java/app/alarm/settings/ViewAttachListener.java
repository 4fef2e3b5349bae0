/*
 * Ties a settings observer's registration to a view's window attachment. On attach it registers
 * the observer for Settings.System.CONTENT_URI and every URI below it, and on detach it
 * unregisters the same observer.
 */
package app.alarm.settings;

import android.database.ContentObserver;
import android.provider.Settings;
import android.view.View;

import com.lorvirio.clock.time.alarmclock.activity.AlarmSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {

    public final Object observer;
    public final Object host;
    /**
     * The only constructor sets 0, and any other value would make both callbacks do nothing.
     */
    public final int kind;


    public ViewAttachListener(AlarmSettingsActivity activity, SettingsObserver observer) {
        this.kind = 0;
        this.host = activity;
        this.observer = observer;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Both callbacks go through the application context's resolver, so registration and
        // removal reach the same resolver whatever the activity's state.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                ((AlarmSettingsActivity) this.host).getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, (ContentObserver) this.observer);
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                ((AlarmSettingsActivity) this.host).getApplicationContext().getContentResolver().unregisterContentObserver((ContentObserver) this.observer);
                return;
        }
    }
}
