/*
 * Chooses one B_2 implementation when the class loads: a C_2 on API 29 and later, otherwise a
 * plain B_2. Both static setters forward to it. Also builds the b_2 property objects.
 */
package app.transition;

import Q0.B_2;
import Q0.C_2;
import Q0.b_2;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static final B_2 IMPL;
    public static final b_2 TRANSLATION_ALPHA;

    static {
        B_2 viewUtilsApi29;
        if (Build.VERSION.SDK_INT >= 29) {
            viewUtilsApi29 = new C_2();
        } else {
            viewUtilsApi29 = new B_2();
        }
        IMPL = viewUtilsApi29;
        TRANSLATION_ALPHA = new b_2(5, Float.class, "translationAlpha");
        new b_2(6, Rect.class, "clipBounds");
    }

    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        // Passes left, top, right, bottom in that order.
        IMPL.G(view, i, i2, i3, i4);
    }

    public static void setTransitionVisibility(View view, int i) {
        IMPL.B(view, i);
    }
}
