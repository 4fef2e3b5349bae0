package app.alarm.editor;

import E5.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import x5.SuspendLambda;

import app.clock.AlarmUtils;

/**
 * Coroutine body that vibrates the device once for 50 ms and finishes without suspending.
 */
public final class TimerVibrateCoroutine extends SuspendLambda implements Function2 {
    public final TimerFragment host;

    public TimerVibrateCoroutine(TimerFragment timerFragment, Continuation continuation) {
        super(2, continuation);
        this.host = timerFragment;
    }

    @Override
    public final Continuation a(Object obj, Continuation continuation) {
        return new TimerVibrateCoroutine(this.host, continuation);
    }

    @Override
    public final Object g(Object value, Object obj) {
        // Each call builds a fresh instance and runs it at once with Unit, so no state carries
        // over between launches.
        TimerVibrateCoroutine vibrateCoroutine = (TimerVibrateCoroutine) a((CoroutineScope) value, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        vibrateCoroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object result) {
        ResultKt.throwOnFailure(result);
        AlarmUtils.vibrate(this.host.N(), 50L);
        return Unit.INSTANCE;
    }
}
