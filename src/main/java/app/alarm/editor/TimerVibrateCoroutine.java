/*
 * Coroutine body that gives one 50 ms vibration on the timer fragment's activity, written in
 * Kotlin's suspend-lambda form with a scope and a continuation as its two arguments.
 */
package app.alarm.editor;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.clock.AlarmUtils;

public final class TimerVibrateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimerFragment host;

    public TimerVibrateCoroutine(TimerFragment timerFragment, Continuation continuation) {
        super(2, continuation);
        this.host = timerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance bound to the same fragment and to the given
        // continuation.
        return new TimerVibrateCoroutine(this.host, continuation);
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        // invoke builds that new instance and runs its body straight away; the body never
        // suspends, so Unit is returned at once.
        TimerVibrateCoroutine vibrateCoroutine = (TimerVibrateCoroutine) create((CoroutineScope) value, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        vibrateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown before the vibration runs.
        ResultKt.throwOnFailure(result);
        AlarmUtils.vibrate(this.host.requireActivity(), 50L);
        return Unit.INSTANCE;
    }
}
