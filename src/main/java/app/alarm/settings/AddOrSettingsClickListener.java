/*
 * Handles a click on the main screen's navigation bar according to kind. Kind 0 passes the add
 * action to AdState.showInterstitial, which receives an AddAfterAdAction built from the same
 * activity and binding. Any other kind hands the binding's action button to the current tab
 * fragment's onSettingsClick and then sets the activity's pending transition. The activity and
 * binding are kept for the listener's lifetime and read again on every click.
 */
package app.alarm.settings;

import android.view.View;
import android.widget.ImageView;

import app.util.AdState;
import app.alarm.editor.BaseTabFragment;
import app.clock.MainActivityCompanion;
import app.databinding.NavigationBinding;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 adds through the interstitial flow. Any other kind opens the current fragment's
 * settings.
 */
public final class AddOrSettingsClickListener implements View.OnClickListener{

    public final int kind;
    public final MainActivity activity;
    public final NavigationBinding binding;

    public AddOrSettingsClickListener(MainActivity activity,NavigationBinding binding,int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {

        switch (kind){

            case 0:{
                MainActivityCompanion companion = MainActivity.Companion;
                // Adding is handed to showInterstitial as an AddAfterAdAction instead of
                // running directly.
                AdState.showInterstitial(activity, true, new AddAfterAdAction(activity,0,binding));
                break;
            }
            default:{
                MainActivityCompanion companion = MainActivity.Companion;
                // getCurrentFragment's result is used without a null check, so this branch expects
                // a tab fragment to be showing when the button is tapped.
                BaseTabFragment currentFragment = activity.getCurrentFragment();
                ImageView imageView = binding.actionButton;
                Intrinsics.checkNotNullExpressionValue(imageView, "settings");

                currentFragment.onSettingsClick(imageView);
                // This call comes after onSettingsClick, so the no_transition/expansion pair
                // applies to the activity transition that call starts or finishes.
                activity.overridePendingTransition(R.anim.no_transition, R.anim.expansion);
                break;
            }
        }
    }
}
