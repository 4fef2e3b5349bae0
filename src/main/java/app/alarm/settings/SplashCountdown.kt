/*
 * Waits up to six seconds and checks each tick for a ready app-open ad. It leaves the splash
 * screen through navigateNext when time runs out, or once an ad is found but showing it is not
 * allowed. When an ad is ready and both the ads config status and canShowAd allow it, the ad is
 * shown with an AdDismissCallback, and navigateNext is not called here.
 */
package app.alarm.settings

import android.os.CountDownTimer
import app.ads.AdDismissCallback
import app.util.AdState
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity
import com.lorvirio.clock.time.alarmclock.helpers.Application

/**
 * The total is 6000 ms, with onTick firing about every 1000 ms, so there are roughly six ad checks
 * before onFinish runs.
 */
class SplashCountdown(private val activity: SplashActivity) : CountDownTimer(6000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val app = activity.application as Application
        val appOpenAd = app.appOpenAd
        val isAvailable = appOpenAd != null && appOpenAd.isAdAvailable
        if (isAvailable) {
            // Cancelling stops any further ticks as well as onFinish, so this branch is the only
            // remaining place to move on.
            cancel()
            val callback = AdDismissCallback(1, activity)
            val adState = AdState.adsConfig()
            val statusEnabled = adState.adsStatus
            if (statusEnabled) {
                val showState = AdState.canShowAd(activity)
                if (showState) {
                    val app2 = activity.application as Application
                    val ad2 = app2.appOpenAd
                    ad2?.showAd(callback)
                } else {
                    // The timer is cancelled, so with no ad to show the splash moves on here.
                    activity.navigateNext()
                }
            } else {
                // Ads are off: the cancelled timer moves on here too.
                activity.navigateNext()
            }
        }
    }

    override fun onFinish() {
        activity.navigateNext()
    }
}
