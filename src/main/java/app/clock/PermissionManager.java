/*
 * Runs permission steps that each either launch a system request or settings screen and park their
 * continuation in callback, or call the continuation at once. Both launchers send their results to
 * runCallback, which ignores what came back and runs the parked continuation. Only one
 * continuation is held at a time, so one step must return before the next launches.
 */
package app.clock;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.alarm.settings.LazyValueFactory;
import app.alarm.settings.ProviderFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Asks for the permissions alarms need, one step after another: notifications, drawing over other
 * apps, exact alarms, and on Xiaomi devices the autostart setting. Each step calls its callback
 * when done, granted or not. Built in the activity's onCreate, since it registers for results.
 */
public final class PermissionManager {
    /**
     * Preference flag recording that the autostart screen was already offered, so step 4 launches
     * it at most once.
     */
    private static final String KEY_AUTOSTART_ASKED = "key_autostart_asked";

    public final Context context;
    public final ComponentActivity activity;
    public final Lazy settingsLazy;
    /** Run when the pending request returns. */
    public Function0 callback;
    public final ActivityResultLauncher<String> permissionLauncher;
    public final ActivityResultLauncher<Intent> settingsLauncher;

    public PermissionManager(ComponentActivity activity) {
        this.activity = activity;
        this.context = activity;
        this.settingsLazy = LazyKt.lazy(new LazyValueFactory(10, this));
        // registerForActivityResult must run before the activity is started; the granted flag is
        // ignored and the chain goes on either way.
        this.permissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), granted -> runCallback());
        this.settingsLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> runCallback());
    }

    public PreferencesManager getSettings() {
        return (PreferencesManager) settingsLazy.getValue();
    }

    private void runCallback() {
        // Cleared before invoking, so a continuation that starts the next request can set callback
        // anew without having it wiped afterwards.
        Function0 next = callback;
        callback = null;
        if (next != null) {
            next.invoke();
        }
    }

    /** Step 1: notifications (Android 13 and later). */
    public void startPermissionRequests(Function0 next) {
        // 0 is PackageManager.PERMISSION_GRANTED; below API 33 no runtime grant is needed, so the
        // step passes straight through.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context,
                "android.permission.POST_NOTIFICATIONS") != 0) {
            callback = next;
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            next.invoke();
        }
    }

    /** Step 2: drawing over other apps, for the alarm screen. */
    public void continuePermissionRequests(Function0 next) {
        if (!Settings.canDrawOverlays(context)) {
            callback = next;
            // The result code is ignored; the continuation runs whenever the settings screen
            // returns, whatever the user chose.
            settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName())));
        } else {
            next.invoke();
        }
    }

    /** Step 3: exact alarms (Android 12 and later). */
    public void requestRemainingPermissions(Function0 next) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // canScheduleExactAlarms exists from API 31; the version test short-circuits so it is
        // never called on older versions.
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            callback = next;
            settingsLauncher.launch(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                    Uri.parse("package:" + context.getPackageName())));
        } else {
            next.invoke();
        }
    }

    /** Step 4: the autostart screen on Xiaomi devices, asked once. */
    public void requestFinalPermission(Function0 next) {
        // The string from ProviderFactory(4) is compared directly; a null result would throw on
        // equals.
        String manufacturer = (String) new ProviderFactory(4).invoke();
        if (manufacturer.equals("xiaomi") && !getSettings().getPreferences().getBoolean(KEY_AUTOSTART_ASKED, false)) {
            // The flag is written before launching, so even a failed launch counts as asked.
            getSettings().getPreferences().edit().putBoolean(KEY_AUTOSTART_ASKED, true).apply();
            Intent intent = new Intent().setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            // launch throws if no activity matches the explicit component; callback is then reset
            // and the method falls through to call next directly.
            try {
                callback = next;
                settingsLauncher.launch(intent);
                return;
            } catch (RuntimeException e) {
                callback = null;
            }
        }
        next.invoke();
    }
}
