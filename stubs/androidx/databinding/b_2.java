// Shim: obfuscated name of DataBindingUtil's private static sMapper field (a).
package androidx.databinding;

public final class b_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private b_2() {
    }
}
