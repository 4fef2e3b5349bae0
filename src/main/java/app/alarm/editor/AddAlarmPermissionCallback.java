/*
 * Serves two roles, chosen by the action code: codes 0 to 3 form a chain of permission steps, and
 * the other codes build values for the add-alarm screen. The chain starts when
 * AddAlarmClickListener passes action 0 to PermissionManager.startPermissionRequests. When the
 * manager invokes a callback, that callback calls the next manager method with a new callback of
 * the next code, so the steps run in the order continue, remaining, final, and code 3 calls
 * showInterstitialThenFinish. Each chain step reads the static AddAlarmActivity.permissionManager
 * and throws an uninitialized-property exception if it is null.
 */
package app.alarm.editor;

import androidx.fragment.app.Fragment;
import app.clock.PermissionManager;
import app.clock.AlarmUpdateHandler;
import app.clock.AlarmStore;
import app.clock.PreferencesManager;

import com.lorvirio.clock.time.alarmclock.activity.AddAlarmActivity;
import com.lorvirio.clock.time.alarmclock.fragments.AddAlarmFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AddAlarmPermissionCallback implements Function0 {
    public final int action;
    public final AddAlarmFragment fragment;

    public AddAlarmPermissionCallback(AddAlarmFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AddAlarmFragment addAlarmFragment = this.fragment;
        switch (this.action) {
            // Cases 0 to 3: each permission step hands over the next one as its callback
            case 0:
                PermissionManager addAlarmLogFields = AddAlarmActivity.permissionManager;
                if (addAlarmLogFields != null) {
                    addAlarmLogFields.continuePermissionRequests(new AddAlarmPermissionCallback(addAlarmFragment, 1));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("perManagerFromAA");
                throw null;
            case 1:
                PermissionManager addAlarmLogFields2 = AddAlarmActivity.permissionManager;
                if (addAlarmLogFields2 != null) {
                    addAlarmLogFields2.requestRemainingPermissions(new AddAlarmPermissionCallback(addAlarmFragment, 2));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("perManagerFromAA");
                throw null;
            case 2:
                PermissionManager addAlarmLogFields3 = AddAlarmActivity.permissionManager;
                if (addAlarmLogFields3 != null) {
                    addAlarmLogFields3.requestFinalPermission(new AddAlarmPermissionCallback(addAlarmFragment, 3));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("perManagerFromAA");
                throw null;
            case 3:
                addAlarmFragment.showInterstitialThenFinish();
                return Unit.INSTANCE;
            // Codes 4 and up return objects instead of Unit, and each call builds a new instance.
            case 4:
                return new AlarmUpdateHandler(addAlarmFragment.requireActivity(), null);
            case 5:
                return new AlarmStore(addAlarmFragment, addAlarmFragment.getAlarmController());
            case 6:
                // Returns the alarm_id extra of the launching intent, or -1 when the extra is
                // missing.
                return Long.valueOf(addAlarmFragment.requireActivity().getIntent().getLongExtra("alarm_id", -1L));
            default:
                // Any code outside 0 to 6 builds a PreferencesManager on the hosting activity.
                return new PreferencesManager(addAlarmFragment.requireActivity());
        }
    }
}
