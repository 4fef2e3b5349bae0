// Shim: renamed alias of kotlin.jvm.functions.Function0 (b() = invoke()).
package E5;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
