// Shim: obfuscated name of kotlin.LazyKt (o = lazy(mode, initializer)).
package Q3;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class b_2 {
    private b_2() {
    }

    public static s5.c_2 o(LazyThreadSafetyMode mode, Function0 initializer) {
        return new s5.i(mode, initializer);
    }
}
