// Shim: renamed kotlin.jvm.internal.Intrinsics null checks (d/e take the message or name first).
package app.runtime;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void d(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(String paramName, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
