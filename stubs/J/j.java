// Shim: obfuscated name of androidx.core.content.res.ResourcesCompat's colour lookup (a = getColor).
package J;

import android.content.res.Resources;
import androidx.core.content.res.ResourcesCompat;

public final class j {
    private j() {
    }

    public static int a(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(res, id, theme);
    }
}
