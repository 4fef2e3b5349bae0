// Shim: renamed alias of kotlin.text.StringsKt (H = toIntOrNull).
package N5;

public final class StringsKt {
    private StringsKt() {
    }

    public static Integer H(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
