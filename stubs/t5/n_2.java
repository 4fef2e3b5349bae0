// Shim: obfuscated name of kotlin.collections.CollectionsKt (L = sortWith).
package t5;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static void L(List items, Comparator comparator) {
        CollectionsKt.sortWith(items, comparator);
    }
}
