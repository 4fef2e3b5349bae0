package app.alarm.settings;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.activity.LanguageActivity;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

import ads.AdFinishedListener;
import locale.LocaleHelper;

/**
 * After the language screen's interstitial (kind 0): stores the chosen language, marks the screen
 * as shown, applies the language and opens the main screen, then closes the screens below it.
 */
public final class LanguageAdCallback implements AdFinishedListener {
    public final int kind;
    public final LanguageActivity activity;

    public LanguageAdCallback(int kind, LanguageActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        proceed();
    }

    public void proceed() {
        String code = activity.adapter.languageCode;
        activity.getSettings().getPreferences().edit()
                .putString("key_language_code", code)
                .putBoolean("key_language_activity_shown", true)
                .apply();
        LocaleHelper.setLocale(activity.getApplicationContext(), code);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.out_up);
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(4, activity), 500);
    }
}
