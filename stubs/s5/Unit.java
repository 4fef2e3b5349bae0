// Shim: renamed alias of kotlin.Unit; field a is Unit.INSTANCE.
package s5;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
