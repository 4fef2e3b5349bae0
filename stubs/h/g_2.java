// Shim: obfuscated name of androidx.appcompat.app.AppCompatActivity (the app's activities extend it through BaseSettingsActivity).
package h;

import androidx.appcompat.app.AppCompatActivity;

public class g_2 extends AppCompatActivity {
}
