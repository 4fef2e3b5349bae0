/*
 * Handles the two rating-dialog buttons. The argument order of the constructor picks kind. Kind 0,
 * built from (dialog, activity), dismisses the dialog and finishes the activity. Kind 1, built
 * from (activity, dialog), stores "key_rating_is_given" as true, calls rateApp and dismisses the
 * dialog.
 */
package app.alarm.settings;

import android.app.Dialog;
import android.view.View;

import app.clock.MainActivityCompanion;
import app.clock.PreferencesManager;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

public final class RatingDialogButtonListener implements View.OnClickListener{

    public final int kind;
    public final Dialog dialog;
    public final MainActivity activity;

    public RatingDialogButtonListener(Dialog dialog, MainActivity activity) {
        this.kind = 0;
        this.dialog = dialog;
        this.activity = activity;
    }

    public RatingDialogButtonListener(MainActivity activity, Dialog dialog) {
        this.kind = 1;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (kind){

            case 0:{
                MainActivityCompanion companion = MainActivity.Companion;
                dialog.dismiss();
                activity.finish();
                break;
            }
            default:{
                MainActivityCompanion companion = MainActivity.Companion;
                PreferencesManager settings = activity.getSettings();
                // This key is the one RatingController checks, so after commit the back press no
                // longer opens the rating dialog. commit writes synchronously before rateApp runs.
                settings.getEditor().putBoolean("key_rating_is_given", true);
                settings.getEditor().commit();
                activity.rateApp();
                dialog.dismiss();
                break;
            }
        }
    }
}
