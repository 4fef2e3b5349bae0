// Shim: obfuscated name of kotlin.collections.EmptyList (A = emptyList()).
package t5;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class q {
    public static final List A = CollectionsKt.emptyList();

    private q() {
    }
}
