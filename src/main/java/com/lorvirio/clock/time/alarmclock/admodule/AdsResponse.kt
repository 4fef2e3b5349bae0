/*
 * Holds ad settings, each with a default, so absent values fall back to the given counts, an
 * enabled status and empty ad unit strings. @Keep preserves the class from code shrinking.
 */
package com.lorvirio.clock.time.alarmclock.admodule

import androidx.annotation.Keep

@Keep
data class AdsResponse(
    val adsClick: Int = 6,
    val adsStatus: Boolean = true,
    val interPrSession: Int = 1000,
    val googleAppOpenResume: String = "",
    val googleAppOpenSplash: String = "",
    val googleBanner: String = "",
    val googleInterstitial: String = "",
    val googleLanguageInter: String = "",
    val googleNative: String = "",
    val googleNativeLanguage: String = "",
    val googleNativeAfterCall: String = "",
    val mediumRectangleAfterCall: String = "",
) {
    companion object
}
