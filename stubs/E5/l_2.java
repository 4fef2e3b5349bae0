// Shim: obfuscated name of kotlin.jvm.functions.Function1 (i(x) = invoke(x)).
package E5;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object i(Object value);

    @Override
    default Object invoke(Object value) {
        return i(value);
    }
}
