// Shim: obfuscated name of androidx.core.content.res.ResourcesCompat's drawable lookup (a = getDrawable).
package J;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;

public final class i {
    private i() {
    }

    public static Drawable a(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }
}
