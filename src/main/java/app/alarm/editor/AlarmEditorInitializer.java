package app.alarm.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import app.alarm.list.TimerListAdapter;
import app.clock.PreferencesManager;

import com.lorvirio.clock.time.alarmclock.helpers.Application;

import E5.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one dependency of AlarmEditorState for each action code. Any code outside 0 to 3 returns
 * the three preset rows in display order: first, second, third.
 */
public final class AlarmEditorInitializer implements Function0 {
    public final int action;
    public final AlarmEditorState host;

    public AlarmEditorInitializer(AlarmEditorState alarmEditorState, int i) {
        this.action = i;
        this.host = alarmEditorState;
    }

    @Override
    public final Object b() {
        switch (this.action) {
            case 0:
                Context context = this.host.N();
                return new PreferencesManager(context);
            case 1:
                h.g_2 context2 = this.host.N();
                // Throws here when Application.appInstance is not yet set, so the timer adapter is
                // never built without its device-protected preferences.
                if (Application.appInstance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                SharedPreferences preferences = Application.getDeviceProtectedPreferences(this.host.N());
                return new TimerListAdapter(context2, preferences, this.host);
            case 2:
                return new TimerListChangeListener(this.host);
            case 3:
                return new TimerTickRunnable(this.host);
            default:
                LinearLayout[] linearLayoutArr = new LinearLayout[3];
                AlarmEditorState alarmEditorState = this.host;
                linearLayoutArr[0] = alarmEditorState.getBinding().firstPreset;
                linearLayoutArr[1] = alarmEditorState.getBinding().secondPreset;
                linearLayoutArr[2] = alarmEditorState.getBinding().thirdPreset;
                return t5.j.H(linearLayoutArr);
        }
    }
}
