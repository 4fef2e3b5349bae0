// Shim: renamed alias of kotlin.jvm.functions.Function2 (g(a, b) = invoke(a, b)).
package E5;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
