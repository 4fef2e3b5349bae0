// Shim: readable-but-fake name of androidx.viewbinding.ViewBindings.
package app.views;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class ViewBinder {
    private ViewBinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
