/*
 * Handles two clicks on the timer settings screen, chosen by a selector fixed at construction.
 * Selector 0 routes a back press through the activity's back dispatcher. Any other value builds a
 * ringtone picker intent from the shared timer model's current and default ringtone URIs and
 * launches it through the activity's ringtone launcher.
 */
package app.alarm.settings;

import android.content.Intent;
import android.view.View;

import com.lorvirio.clock.time.alarmclock.activity.RingtonePickActivity;
import com.lorvirio.clock.time.alarmclock.activity.TimerSettingsActivity;

import app.alarm.DataModel;
import app.alarm.TimerModel;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selector 0 goes back. Any other value opens the ringtone picker for timers.
 */
public final class TimerSettingsClickListener implements View.OnClickListener {
   /**
    * Fixed per instance. Only 0 is treated specially; every other value takes the picker path.
    */
   public final int selector;
   public final TimerSettingsActivity activity;

   public TimerSettingsClickListener(TimerSettingsActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
    switch(this.selector) {
      case 0: {
        TimerSettingsActivity activity = this.activity;

        // Going through the dispatcher lets any registered back callbacks run before the
        // activity's default back handling.
        activity.getOnBackPressedDispatcher().onBackPressed();
        break;
    }
      default: {
          TimerSettingsActivity activity = this.activity;
          androidx.activity.result.ActivityResultLauncher ringtoneLauncher = activity.ringtoneLauncher;
          Lazy appScope = DataModel.appScope;
          DataModel constants = DataModel.getInstance();
          // The extras mark the picker as being for timers and pass the title and default-name
          // values as fixed integers.
          Intent intent = new Intent(activity, RingtonePickActivity.class).putExtra("for_timer", true)
                  .putExtra("extra_title", 2132017731);
          constants.getClass();
          // The model must be initialized before timerModel is read. If the field is still null
          // afterwards, an uninitialized-property error is thrown.
          DataModel.ensureInitialized();
          TimerModel timerModel = constants.timerModel;
          if (timerModel == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mTimerModel");
              throw null;
          }
          Intent ringtoneIntent = intent.putExtra("extra_ringtone_uri", timerModel.getRingtoneUri());
          // Initialization is checked again before the second read of the timer model, which
          // supplies the default ringtone URI.
          DataModel.ensureInitialized();
          TimerModel currentTimerModel = constants.timerModel;
          if (currentTimerModel == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mTimerModel");
              throw null;
          }
          Intent pickerIntent = ringtoneIntent.putExtra("extra_default_ringtone_uri", currentTimerModel.getDefaultRingtoneUri())
                  .putExtra("extra_default_ringtone_name", 2132017621);
          Intrinsics.checkNotNullExpressionValue(pickerIntent, "createTimerRingtonePickerIntent(...)");
          ringtoneLauncher.launch(pickerIntent);
      }
      }
   }
}
