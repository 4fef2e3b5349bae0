// Shim: obfuscated name of kotlin.Unit; field a is Unit.INSTANCE.
package s5;

public final class t_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private t_2() {
    }
}
