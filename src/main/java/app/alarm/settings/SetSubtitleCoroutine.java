/*
 * Sets the settings screen's subtitle text as a Kotlin coroutine body. create copies the activity
 * and text onto a new instance bound to the given continuation. invoke builds that instance and
 * runs invokeSuspend once.
 */
package app.alarm.settings;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

import app.clock.MainActivityCompanion;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sets the settings subtitle. It has no suspension points, so one call to invokeSuspend
 * completes it.
 */
public final class SetSubtitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;
    public final String text;

    public SetSubtitleCoroutine(MainActivity mainActivity, String str, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the two parameters of Function2, the scope and the completion.
        super(2, continuation);
        this.activity = mainActivity;
        this.text = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetSubtitleCoroutine(this.activity, this.text, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke creates a fresh instance for each call and ignores what invokeSuspend returns,
        // always giving back Unit.
        SetSubtitleCoroutine setSubtitleCoroutine = (SetSubtitleCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        setSubtitleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If result carries a failure, throwOnFailure rethrows it and the subtitle is left
        // unchanged.
        ResultKt.throwOnFailure(result);
        MainActivityCompanion companion = MainActivity.Companion;
        this.activity.getSettingsBinding().subtitle.setText(this.text);
        return Unit.INSTANCE;
    }

}
