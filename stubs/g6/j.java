// Shim: obfuscated name of androidx.viewbinding.ViewBindings (m = findChildViewById).
package g6;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class j {
    private j() {
    }

    public static <T extends View> T m(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
