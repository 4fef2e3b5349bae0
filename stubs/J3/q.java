// Shim: R8-merged exception class; app code throws it only in `when` defaults, i.e. as kotlin.NoWhenBranchMatchedException.
package J3;

import kotlin.NoWhenBranchMatchedException;

public class q extends NoWhenBranchMatchedException {
    // R8's merged-class constructor: (class selector, unused); both are 0 where the app throws it.
    public q(int kind, int unused) {
        super();
    }
}
