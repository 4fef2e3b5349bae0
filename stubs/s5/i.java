// Shim: obfuscated name of kotlin.SynchronizedLazyImpl; hands on to kotlin.LazyKt.lazy(...).
package s5;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class i implements c_2, Lazy {
    private final kotlin.Lazy delegate;

    public i(Function0 initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    public i(LazyThreadSafetyMode mode, Function0 initializer) {
        this.delegate = LazyKt.lazy(mode, initializer);
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
