// Shim: obfuscated name of kotlin.collections.EmptySet (A = emptySet()).
package t5;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class s_2 {
    public static final Set A = SetsKt.emptySet();

    private s_2() {
    }
}
