/*
 * Starts MobileAds initialization for the splash activity with an AdsInitListener on the caller's
 * dispatcher, then switches to the main dispatcher to run AdsSetupBlock against the same activity.
 */
package app.alarm.settings

import com.lorvirio.clock.time.alarmclock.activity.SplashActivity
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdsInitializer(private val activity: SplashActivity) {
    suspend fun initialize() {
        val listener = AdsInitListener()
        MobileAds.initialize(activity, listener)
        
        withContext(Dispatchers.Main) {
            val block = AdsSetupBlock(activity)
            block.invoke()
        }
    }
}
