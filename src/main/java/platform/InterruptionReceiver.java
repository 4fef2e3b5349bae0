package platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import settings.SilentSettingsModel;

/** On a Do Not Disturb change, has the silent-settings model check again. */
public final class InterruptionReceiver extends BroadcastReceiver {
    public final SilentSettingsModel model;

    public InterruptionReceiver(SilentSettingsModel model) {
        this.model = model;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        model.updateSilentState();
    }
}
