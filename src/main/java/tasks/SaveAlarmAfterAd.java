package tasks;

import ads.AdFinishedListener;

import com.lorvirio.clock.time.alarmclock.fragments.AddAlarmFragment;

/**
 * Goes on once an interstitial is over. Kind 10: the alarm editor saves its alarm and closes.
 */
public final class SaveAlarmAfterAd implements AdFinishedListener {
    public final int kind;
    public final Object target;

    public SaveAlarmAfterAd(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdFinished() {
        if (kind == 10) {
            AddAlarmFragment fragment = (AddAlarmFragment) target;
            fragment.saveAlarm();
            fragment.requireActivity().finish();
        }
    }
}
