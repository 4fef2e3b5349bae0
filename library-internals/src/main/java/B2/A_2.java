/*
 * Runs one call object's work against a connection and reports the outcome to the task source held
 * in field c. The work is reached through the call's nested e fields and is given the connection's
 * B field plus c. A DeadObjectException is rethrown to the caller. A RemoteException becomes a
 * Status through v_2.g and is sent through c(Status). A RuntimeException goes straight to c.
 */
package B2;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.J1_2;

import java.util.Map;

public final class A_2 extends v_2 {

    public final Y2.h_2 c;

    public final j b;

    public final b4.c_2 d;

    public A_2(int type, j call, Y2.h_2 taskSource, b4.c_2 exceptionMapper) {
        super(type);
        this.c = taskSource;
        this.b = call;
        this.d = exceptionMapper;
        // Rejecting this pair here means a type-2 instance never reports true from a.
        if (type == 2 && call.c) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean a(q connection) {
        return this.b.c;
    }

    @Override
    public final z2.d_2[] b(q connection) {
        return (z2.d_2[]) this.b.b;
    }

    @Override
    public final void d(RuntimeException runtimeException) {
        this.c.c(runtimeException);
    }

    @Override
    public final void e(q connection) throws DeadObjectException {
        try {
            // keeps the DeadObjectException handler legal for the compiler
            if (false) {
                throw new DeadObjectException();
            }
            ((i) ((j) this.b.e).e).k((A2.c_2) connection.B, this.c);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            c(v_2.g(e));
        } catch (RuntimeException e) {
            this.c.c(e);
        }
    }

    @Override
    public final void c(Status status) {
        this.d.getClass();
        // A Status with a non-null C field becomes an A2.j and any other becomes an A2.d_2; the
        // mapper is only null-checked.
        A2.d_2 exception = status.C != null ? new A2.j(status) : new A2.d_2(status);
        this.c.c(exception);
    }

    @Override
    public final void f(g1.c_2 resultHolder, boolean state) {
        Boolean value = state;
        Map map = (Map) resultHolder.C;
        Y2.h_2 taskSource = this.c;
        map.put(taskSource, value);
        taskSource.a.b(new J1_2(resultHolder, 1, taskSource));
    }
}
