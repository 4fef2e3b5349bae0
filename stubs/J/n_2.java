// Stand-in: ResourcesCompat's private per-thread TypedValue cache, which R8-inlined code reads and never uses.
package J;

import android.util.TypedValue;

public final class n_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private n_2() {
    }
}
