// Shim: obfuscated name of androidx.appcompat.app.AppCompatDelegate's statics (k = setDefaultNightMode).
package h;

import androidx.appcompat.app.AppCompatDelegate;

public final class l_2 {
    private l_2() {
    }

    public static void k(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
