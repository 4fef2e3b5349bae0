// Shim: obfuscated name of kotlin.collections.CollectionsKt (toList, toMutableList, first, joinToString).
package t5;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class i {
    private i() {
    }

    public static List d0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static ArrayList e0(Iterable items) {
        return (ArrayList) CollectionsKt.toMutableList(items);
    }

    public static Object P(List items) {
        return CollectionsKt.first(items);
    }

    // joinToString$default: bits 1 and 2 of mask leave prefix and postfix at their defaults.
    public static String T(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", transform);
    }
}
