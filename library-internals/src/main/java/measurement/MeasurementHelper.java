/*
 * Wraps the Android attribution MeasurementManager so that its callback-style calls can be made
 * from suspending code. Each working method wraps the caller's continuation in a g_2 and passes
 * the manager a callback built over that wrapper, along with a mode 0 DirectExecutor. It then
 * returns whatever the wrapper's t() yields. The manager is fetched once in the constructor and
 * shared by every call.
 */
package measurement;

import F5.i;

import P5.g_2;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import s5.t_2;

public final class MeasurementHelper {

    public final MeasurementManager manager;

    public MeasurementHelper(Context context) {
        i.e("context", context);
        Object systemService = context.getSystemService(MeasurementManager.class);
        i.d("context.getSystemService…:class.java\n            )", systemService);
        MeasurementManager measurementManager = (MeasurementManager) systemService;
        i.e("mMeasurementManager", measurementManager);
        this.manager = measurementManager;
    }

    public Object getStatus(v5.d_2 continuation) {
        g_2 cancellableContinuation = new g_2(1, I3.b_2.z(continuation));
        cancellableContinuation.u();
        // Mode 0 makes DirectExecutor run the manager's result callback on whatever thread the
        // manager invokes the executor from, with no hop to the shared background executor.
        manager.getMeasurementApiStatus(new DirectExecutor(0), new O.f(cancellableContinuation));
        Object t = cancellableContinuation.t();
        w5.a_2 coroutineSingletons = w5.a_2.COROUTINE_SUSPENDED;
        return t;
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, v5.d_2 continuation) {
        g_2 cancellableContinuation = new g_2(1, I3.b_2.z(continuation));
        cancellableContinuation.u();
        manager.registerSource(uri, inputEvent, new DirectExecutor(0), new O.f(cancellableContinuation));
        Object t = cancellableContinuation.t();
        // The suspended marker is handed straight back so the caller's coroutine waits for the
        // callback. Any other value means the result was already there, and the method then
        // answers t_2.a instead of that value. getStatus, by contrast, returns t as it is.
        if (t == w5.a_2.COROUTINE_SUSPENDED) {
            return t;
        }
        return t_2.a;
    }

    public Object registerTrigger(Uri uri, v5.d_2 continuation) {
        g_2 cancellableContinuation = new g_2(1, I3.b_2.z(continuation));
        cancellableContinuation.u();
        manager.registerTrigger(uri, new DirectExecutor(0), new O.f(cancellableContinuation));
        Object t = cancellableContinuation.t();
        if (t == w5.a_2.COROUTINE_SUSPENDED) {
            return t;
        }
        return t_2.a;
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, v5.d_2 continuation) {
        new g_2(1, I3.b_2.z(continuation)).u();
        TopicsRequestBuilders.buildDeletionRequest();
        throw null;
    }

    public Object registerWebSource(FetchTopicsContinuation webSourceRegistrationRequest, v5.d_2 continuation) {
        new g_2(1, I3.b_2.z(continuation)).u();
        TopicsRequestBuilders.buildWebSourceRequest();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, v5.d_2 continuation) {
        new g_2(1, I3.b_2.z(continuation)).u();
        TopicsRequestBuilders.buildWebTriggerRequest();
        throw null;
    }
}
