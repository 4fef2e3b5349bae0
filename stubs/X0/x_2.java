// Shim: obfuscated name of kotlin.ResultKt (z = throwOnFailure), merged by R8 into androidx.work's X0 package.
package X0;

import kotlin.ResultKt;

public final class x_2 {
    private x_2() {
    }

    public static void z(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
