/*
 * Deferred reload posted by the app-open callbacks. When run, it asks the GAppOpen to load a new
 * ad with the stored context and the resume ad unit id read from the config at that moment.
 */
package ads;

import android.content.Context;

import com.lorvirio.clock.time.alarmclock.admodule.AdsResponse;
import com.lorvirio.clock.time.alarmclock.admodule.GAppOpen;

public final class AppOpenRetryTask implements Runnable {
    /**
     * Mode 0 is scheduled after a load failure, 1 after a failed show and 2 after a dismissal.
     */
    public final int mode;
    public final GAppOpen appOpen;
    public final Context context;
    public final AdsResponse adsResponse;

    public AppOpenRetryTask(GAppOpen gAppOpen, Context context, AdsResponse adsResponse, int mode) {
        this.mode = mode;
        this.appOpen = gAppOpen;
        this.context = context;
        this.adsResponse = adsResponse;
    }

    @Override
    public final void run() {
        // The mode only tells which callback scheduled the reload; every mode reloads the same ad unit.
        switch (this.mode) {
            case 0:
                this.appOpen.loadAd(this.context, this.adsResponse.getGoogleAppOpenResume());
                return;
            case 1:
                this.appOpen.loadAd(this.context, this.adsResponse.getGoogleAppOpenResume());
                return;
            default:
                this.appOpen.loadAd(this.context, this.adsResponse.getGoogleAppOpenResume());
                return;
        }
    }
}
