/*
 * Shows the launch splash screen, then picks the next screen. With a validated network connection,
 * onCreate fetches Firebase Remote Config and hands the result to FetchCompleteListener. With no
 * connection it calls navigateNext directly. navigateNext preloads an interstitial and an
 * after-call native ad when the ad config allows it, then opens LanguageActivity or MainActivity.
 * Back presses are ignored throughout.
 */
package com.lorvirio.clock.time.alarmclock.activity

import ads.AdManager
import ads.PreloadNativeAdListener
import app.util.AdState
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.lorvirio.clock.time.alarmclock.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.alarm.settings.BaseSettingsActivity
import common.FetchCompleteListener
import common.SettingsCallback
import app.alarm.settings.TaskRunnable
import app.alarm.settings.ViewBinderFactory
import app.databinding.SplashBinding
import app.clock.preferences

class SplashActivity : BaseSettingsActivity() {
    /**
     * This is first touched on the main thread in onCreate, so the unsynchronized lazy mode is
     * enough.
     */
    val splashBinding: SplashBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBinderFactory(this, 6).invoke() as SplashBinding
    }

    fun navigateNext() {
        // The interstitial loads only when ads are enabled in the config, a Google interstitial id
        // is set, and AdState.canLoadAds allows it.
        if (AdState.adsConfig().adsStatus &&
            AdState.adsConfig().googleInterstitial.length > 0 &&
            AdState.canLoadAds(this)
        ) {
            AdManager.loadInterstitial(this, AdState.adsConfig())
        }
        val googleNative = AdState.adsConfig().googleNativeAfterCall
        // The native preload is skipped when AdManager.nativeAds already holds a nativeAfterCall
        // entry, so a cached ad is not loaded twice.
        if (AdState.adsConfig().adsStatus && googleNative.length > 0 && AdState.canLoadAds(this) &&
            AdManager.nativeAds.get("nativeAfterCall") == null
        ) {
            Log.e("GAds2", "preLoadNative: " + "nativeAfterCall")
            // The nativeAfterCall key is recorded in AdManager.appOpenAds before the load starts.
            AdManager.appOpenAds.put("nativeAfterCall", true)
            val builder = AdLoader.Builder(this, googleNative)
            // Video in the native ad starts muted.
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
            // SettingsCallback receives the loaded native ad. PreloadNativeAdListener gets the
            // load events.
            val nativeAdListener = SettingsCallback()
            val adLoader = builder.forNativeAd(nativeAdListener)
                .withAdListener(PreloadNativeAdListener())
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build()
                )
                .build()
            val adRequest: AdRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)
        }

        val intent: Intent
        // While key_language_activity_shown is false or missing, the language screen opens instead
        // of the main screen.
        if (!settings.preferences.getBoolean("key_language_activity_shown", false)
        ) {
            intent = Intent(this@SplashActivity, LanguageActivity::class.java)
        } else {
            intent = Intent(this@SplashActivity, MainActivity::class.java)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.out_up)

        // TaskRunnable runs on the main thread 500 ms after the next screen has been started.
        Handler(Looper.getMainLooper()).postDelayed(
            TaskRunnable(5, this),
            500
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash-screen API must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        Log.e("SplashActivity", "onCreate: ")
        setContentView(splashBinding.rootLayout)
        val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connMgr.activeNetwork
        // When there is no active network, caps is null and the connectivity check is false.
        val caps: NetworkCapabilities? = activeNetwork?.let { connMgr.getNetworkCapabilities(it) }

        // Only a network the system has validated counts as connected. A network without that
        // capability skips the config fetch.
        val isConnected = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true

        if (isConnected) {
            val settingsCallback = SettingsCallback(2, this)
            Log.e("AdsManager2", "fetchData: ")
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val builder = FirebaseRemoteConfigSettings.Builder().apply {
                // A minimum fetch interval of zero means every launch fetches fresh values instead
                // of using cached ones.
                setMinimumFetchIntervalInSeconds(0)
            }
            val configSettings = builder.build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            Log.e("AdsManager2", "fetchData start: ")
            // This branch does not call navigateNext itself. What happens after the fetch is left
            // to FetchCompleteListener and the callback it is given.
            remoteConfig.fetchAndActivate().addOnCompleteListener(
                FetchCompleteListener(
                    remoteConfig,
                    1,
                    settingsCallback
                )
            )
        } else {
            navigateNext()
        }
    }

    /**
     * The empty body ignores back presses, so the splash cannot be left with the back button.
     */
    override fun onBackPressed() {}
}
