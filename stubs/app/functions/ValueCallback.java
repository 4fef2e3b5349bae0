// Shim: readable-but-fake name of kotlin.jvm.functions.Function1 (accept(x) = invoke(x)).
package app.functions;

public interface ValueCallback extends kotlin.jvm.functions.Function1<Object, Object> {
    Object accept(Object value);

    @Override
    default Object invoke(Object value) {
        return accept(value);
    }
}
