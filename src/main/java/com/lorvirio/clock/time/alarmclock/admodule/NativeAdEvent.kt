/*
 * Reports whether a native ad loaded, identified by a required key.
 */
package com.lorvirio.clock.time.alarmclock.admodule

import androidx.annotation.Keep

@Keep
data class NativeAdEvent(val isLoaded : Boolean = false, val uniqueKey: String)
