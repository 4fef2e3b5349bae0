package app.alarm.settings;

import android.content.IntentSender;
import android.util.Log;

import app.alarm.AppConstants;
import app.alarm.editor.AlarmEditorState;
import app.clock.MainActivityCompanion;
import app.services.AppServices;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.Timer;
import com.lorvirio.clock.time.alarmclock.views.ScrollPicker;

/**
 * Kind 0 handles app update info for MainActivity. Any other kind handles a picker change for
 * AlarmEditorState. Both return unit.
 */
public final class UpdateOrPickerCallback implements E5.l_2{

    public final int kind;
    public final Object target;

    public UpdateOrPickerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object i(Object obj) {
        s5.t_2 unit = s5.t_2.a;

        switch (kind){

            case 0:{
                MainActivity mainActivity = (MainActivity) this.target;
                I3.a_2 updateInfo = (I3.a_2) obj;
                MainActivityCompanion companion = MainActivity.Companion;
                // The flow starts only when a is 2 and an intent exists for the default options.
                // Setting h first stops the same info from launching twice; 100 is the request
                // code.
                if (updateInfo.a == 2 && updateInfo.a(I3.n_2.a()) != null) {
                    try {
                        mainActivity.getAppUpdateManager().getClass();
                        I3.n_2 options = I3.n_2.a();
                        if (updateInfo.a(options) != null && !updateInfo.h) {
                            updateInfo.h = true;
                            mainActivity.startIntentSenderForResult(updateInfo.a(options).getIntentSender(), 100, null, 0, 0, 0, null);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        // A failed launch is logged and reported with a snackbar instead of
                        // propagating.
                        Log.d("TAG", "showUpdateApp: " + e.getMessage());
                        mainActivity.showSnackbar();
                    }
                }
                return unit;
            }
            default:{
                ScrollPicker scrollPicker = (ScrollPicker) obj;

                F5.i.e("it", scrollPicker);
                AlarmEditorState editorState = (AlarmEditorState) this.target;
                // The timer is read from the picker before the editor refreshes. It is then saved
                // with a null first argument.
                Timer timer = editorState.readTimer(scrollPicker);
                editorState.refreshTimer();
                s5.i instanceLazy = AppConstants.lazyInstance;
                AppConstants dataModel = AppServices.getDataModel();
                dataModel.saveTimer(null, timer);
                return unit;
            }
        }
    }
}
