/*
 * Passed to the interstitial flow as the action to run once the ad finishes. It then asks
 * whichever tab fragment is current at that moment to add, anchored on the navigation FAB.
 */
package app.alarm.settings;

import ads.AdFinishedListener;
import app.databinding.NavigationBinding;

import com.lorvirio.clock.time.alarmclock.activity.MainActivity;

/** After the interstitial, runs the current tab's add action (kind 0, the FAB). */
public final class AddAfterAdAction implements AdFinishedListener {
    public final MainActivity activity;
    public final int kind;
    public final NavigationBinding binding;

    public AddAfterAdAction(MainActivity activity, int kind, NavigationBinding binding) {
        this.activity = activity;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onAdFinished() {
        activity.getCurrentFragment().onAddClick(binding.fab);
    }
}
