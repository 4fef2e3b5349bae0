package app.alarm.list;

import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets a city row's offsetDiff text. It shows labelStartDate when picked is true and a string
 * resource otherwise.
 */
public final class LabelUpdateCoroutine extends x5.g_2 implements E5.p_2 {

    public final CityClockViewHolder holder;

    public final boolean picked;

    public final String labelStartDate;

    public final CityListAdapter adapter;

    public LabelUpdateCoroutine(CityClockViewHolder holder, boolean picked, String labelStartDate, CityListAdapter adapter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.picked = picked;
        this.labelStartDate = labelStartDate;
        this.adapter = adapter;
    }

    @Override
    public kotlin.coroutines.Continuation a(Object obj, kotlin.coroutines.Continuation continuation) {
        // Makes a new instance per run with the same captured fields, tied to the given
        // continuation.
        return new LabelUpdateCoroutine(holder, picked, labelStartDate, adapter, continuation);
    }

    @Override
    public Object g(Object obj, Object obj2) {
        // Builds a new instance through a() and runs n() with s5.t_2.a.
        return ((LabelUpdateCoroutine) a((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).n(s5.t_2.a);
    }

    @Override
    public Object n(Object result) {
        X0.x_2.z(result);
        TextView textView2 = (TextView) holder.binding.offsetDiff;
        String str1;
        if (picked) {
            str1 = labelStartDate;
        } else {
            String string2 = adapter.context.getString(2132017687);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            str1 = string2;
        }
        textView2.setText(str1);
        return s5.t_2.a;
    }
}
