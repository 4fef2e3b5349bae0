// Shim: obfuscated name of kotlin.collections.ArraysKt (H = asList).
package t5;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class j {
    private j() {
    }

    public static List H(Object[] items) {
        return ArraysKt.asList(items);
    }
}
