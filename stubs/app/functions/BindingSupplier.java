// Shim: readable-but-fake name of kotlin.jvm.functions.Function0 (createResult() = invoke()).
package app.functions;

public interface BindingSupplier extends kotlin.jvm.functions.Function0<Object> {
    Object createResult();

    @Override
    default Object invoke() {
        return createResult();
    }
}
