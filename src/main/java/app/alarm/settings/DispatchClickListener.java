/*
 * One click listener shared by several screens. kind, fixed at construction, selects both the
 * action and how target is cast, so each kind needs a target of the matching type or the click
 * throws ClassCastException.
 */
package app.alarm.settings;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.clock.TimerDurationDialog;
import app.databinding.NavigationBinding;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.activity.RingtonePickActivity;
import com.lorvirio.clock.time.alarmclock.activity.SelectionActivity;
import com.lorvirio.clock.time.alarmclock.views.ScrollPicker;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        // Kinds 4 to 6, and any value without a case, make the click do nothing.
        switch (this.kind) {
            case 0:
                DrawerLayout drawerLayout = ((NavigationBinding) obj).drawerLayout;
                // Kind 0 needs a NavigationBinding and opens its drawer from the start edge.
                drawerLayout.openDrawer(GravityCompat.START);
                return;
            case 1:
                ((MainActivity) obj).getAppUpdateManager().completeUpdate();
                return;
            case 2:
                ((RingtonePickActivity) obj).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                ((SelectionActivity) obj).finish();
                return;
            case 7:
                TimerDurationDialog alarmEditorHolder = (TimerDurationDialog) obj;
                Function1 valueCallback = alarmEditorHolder.onPicked;
                ScrollPicker scrollPicker = (ScrollPicker) alarmEditorHolder.binding.scrollPicker;
                // A null picker throws NullPointerException here, before the callback or dismiss
                // runs.
                Intrinsics.checkNotNullExpressionValue(scrollPicker, "scrollPicker");
                // The callback gets the picker view itself and runs before the dialog is
                // dismissed.
                valueCallback.invoke(scrollPicker);
                alarmEditorHolder.dismiss();
                return;
        }
    }
}
