// Shim: obfuscated name of the enum kotlin.LazyThreadSafetyMode (constants hand on to the real enum).
package s5;

import kotlin.LazyThreadSafetyMode;

public final class d_2 {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private d_2() {
    }
}
