// Shim: readable-but-fake name of kotlin.Unit; field a is Unit.INSTANCE.
package app.lang;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
