/*
 * Coroutine body that writes one city row's offsetDiff text from values captured when it was
 * built. It has no suspension points, so it finishes in a single run.
 */
package app.alarm.list;

import android.widget.TextView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets a city row's offsetDiff text. It shows offsetText when hasDifference is true and a string
 * resource otherwise.
 */
public final class LabelUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CityClockViewHolder holder;

    public final boolean hasDifference;

    public final String offsetText;

    public final CityListAdapter adapter;

    /**
     * The 2 passed to SuspendLambda is the arity of invoke, which takes a scope and a
     * continuation.
     */
    public LabelUpdateCoroutine(CityClockViewHolder holder, boolean hasDifference, String offsetText, CityListAdapter adapter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.hasDifference = hasDifference;
        this.offsetText = offsetText;
        this.adapter = adapter;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Only the continuation is used; the scope argument is dropped, and the captured fields
        // carry over to the new instance.
        return new LabelUpdateCoroutine(holder, hasDifference, offsetText, adapter, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a new instance through create() and runs invokeSuspend() with Unit.INSTANCE.
        return ((LabelUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        // This writes to a view, so the dispatcher that runs this body must be the main thread.
        TextView offsetDiffText = (TextView) holder.binding.offsetDiff;
        String text;
        if (hasDifference) {
            text = offsetText;
        } else {
            // Resolved with the adapter's context each time this runs.
            String sameTimeText = adapter.context.getString(2132017687);
            Intrinsics.checkNotNullExpressionValue(sameTimeText, "getString(...)");
            text = sameTimeText;
        }
        offsetDiffText.setText(text);
        return Unit.INSTANCE;
    }
}
