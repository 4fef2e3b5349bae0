package app.common;

import android.widget.Toast;

/**
 * The countdown toast on screen, if any, so a new one can cancel it first.
 */
public final class ToastHolder {
    public static Toast current;

    private ToastHolder() {
    }
}
