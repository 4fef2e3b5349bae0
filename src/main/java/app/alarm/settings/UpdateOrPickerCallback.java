/*
 * Is one Function1 callback with two uses. For kind 0 it receives AppUpdateInfo and starts the
 * flexible update flow with request code 100 when an update is available. If sending that intent
 * fails, it logs the error and shows the main screen's snackbar. Any other kind receives a
 * ScrollPicker: the TimerFragment reads a Timer from it, refreshes, and saves that timer through
 * DataModel.saveTimer with null as the first argument.
 */
package app.alarm.settings;

import android.content.IntentSender;
import android.util.Log;

import app.alarm.DataModel;
import app.alarm.editor.TimerFragment;
import app.clock.MainActivityCompanion;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import com.lorvirio.clock.time.alarmclock.views.ScrollPicker;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 handles app update info for MainActivity. Any other kind handles a picker change for
 * TimerFragment. Both return unit.
 */
public final class UpdateOrPickerCallback implements Function1{

    public final int kind;
    public final Object target;

    /**
     * invoke casts target by kind, so target must be a MainActivity for kind 0 and a TimerFragment
     * for every other kind.
     */
    public UpdateOrPickerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        switch (kind){

            case 0:{
                MainActivity mainActivity = (MainActivity) this.target;
                AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                MainActivityCompanion companion = MainActivity.Companion;
                // The flexible flow (type 0, AppUpdateType.FLEXIBLE) starts only when an update is
                // available and that type is allowed; 100 is the request code.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(0)) {
                    try {
                        mainActivity.getAppUpdateManager().startUpdateFlowForResult(updateInfo, 0, mainActivity, 100);
                    } catch (IntentSender.SendIntentException e) {
                        // A SendIntentException does not escape. It is logged under "TAG", and
                        // showSnackbar is called, the same call UpdateInstallListener makes once a
                        // download finishes.
                        Log.d("TAG", "showUpdateApp: " + e.getMessage());
                        mainActivity.showSnackbar();
                    }
                }
                return unit;
            }
            default:{
                ScrollPicker scrollPicker = (ScrollPicker) obj;

                Intrinsics.checkNotNullParameter(scrollPicker, "it");
                TimerFragment editorState = (TimerFragment) this.target;
                // The timer is read from the picker before refreshTimer runs, and that object is
                // the one saved.
                Timer timer = editorState.readTimer(scrollPicker);
                editorState.refreshTimer();
                Lazy instanceLazy = DataModel.lazyInstance;
                DataModel dataModel = DataModel.getDataModel();
                dataModel.saveTimer(null, timer);
                return unit;
            }
        }
    }
}
