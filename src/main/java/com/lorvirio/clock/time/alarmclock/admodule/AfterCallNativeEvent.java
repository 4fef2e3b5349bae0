/*
 * Immutable event holding whether an after-call native ad loaded; the Boolean may be null.
 */
package com.lorvirio.clock.time.alarmclock.admodule;

import androidx.annotation.Keep;

@Keep
public class AfterCallNativeEvent {


    private final Boolean isLoaded;

    public AfterCallNativeEvent(Boolean isLoaded) {
        this.isLoaded = isLoaded;

    }


    public Boolean getIsLoaded() {
        return isLoaded;
    }


}
