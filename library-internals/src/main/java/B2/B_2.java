/*
 * Type-4 variant whose run step, h, takes the null-key entry out of the connection's F map, hands
 * it to g_2.A and then gives FALSE to the task source's d method. Its a and b methods pass that
 * same entry to g_2.A without removing it, and answer false and null.
 */
package B2;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class B_2 extends v_2 {

    public final Y2.h_2 b;

    public B_2(Y2.h_2 taskSource) {
        super(4);
        this.b = taskSource;
    }

    @Override
    public final boolean a(q connection) {
        androidx.datastore.preferences.protobuf.g_2.A(connection.F.get(null));
        return false;
    }

    @Override
    public final z2.d_2[] b(q connection) {
        androidx.datastore.preferences.protobuf.g_2.A(connection.F.get(null));
        return null;
    }

    @Override
    public final void d(RuntimeException runtimeException) {
        this.b.c(runtimeException);
    }

    @Override
    public final void e(q connection) throws DeadObjectException {
        try {
            // keeps the DeadObjectException handler legal for the compiler
            if (false) {
                throw new DeadObjectException();
            }
            h(connection);
        } catch (DeadObjectException e) {
            // Unlike A_2, a dead object is also reported to the task source as a Status before it
            // is rethrown.
            c(v_2.g(e));
            throw e;
        } catch (RemoteException e) {
            c(v_2.g(e));
        } catch (RuntimeException e) {
            this.b.c(e);
        }
    }

    @Override
    public final void c(Status status) {
        this.b.c(new A2.d_2(status));
    }

    /**
     * Leaves the result holder untouched, so this variant never adds an entry to its map.
     */
    @Override
    public final void f(g1.c_2 resultHolder, boolean state) {
    }

    public final void h(q connection) {
        androidx.datastore.preferences.protobuf.g_2.A(connection.F.remove(null));
        Boolean value = Boolean.FALSE;
        this.b.d(value);
    }
}
