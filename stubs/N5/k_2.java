// Shim: obfuscated name of kotlin.text.StringsKt (H = toIntOrNull, I = trim).
package N5;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    public static Integer H(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static CharSequence I(CharSequence text) {
        return StringsKt.trim(text);
    }
}
