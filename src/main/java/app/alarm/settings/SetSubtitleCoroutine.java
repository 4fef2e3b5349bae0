package app.alarm.settings;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

import app.ads.AdState;
import app.clock.MainActivityCompanion;

/**
 * Coroutine body that sets the settings subtitle. It has no suspension points, so one call to n
 * completes it.
 */
public final class SetSubtitleCoroutine extends x5.g_2 implements E5.p_2 {

    public final MainActivity activity;
    public final String text;

    public SetSubtitleCoroutine(MainActivity mainActivity, String str, v5.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.text = str;
    }

    @Override
    public final v5.d_2 a(Object obj, v5.d_2 continuation) {
        // Each launch gets a fresh copy with the same activity and text.
        return new SetSubtitleCoroutine(this.activity, this.text, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        SetSubtitleCoroutine setSubtitleCoroutine = (SetSubtitleCoroutine) a((P5.w_2) scope, (v5.d_2) completion);
        s5.t_2 unit = s5.t_2.a;
        setSubtitleCoroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object result) {
        w5.a_2 coroutineSingletons = w5.a_2.COROUTINE_SUSPENDED;
        // A failure carried in result is rethrown before any view is touched.
        AdState.throwOnFailure(result);
        MainActivityCompanion companion = MainActivity.Companion;
        this.activity.getSettingsBinding().subtitle.setText(this.text);
        return s5.t_2.a;
    }

}
