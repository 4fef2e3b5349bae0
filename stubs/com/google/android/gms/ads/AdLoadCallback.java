// Stand-in: Google Mobile Ads AdLoadCallback (callbacks do nothing unless overridden, as in the SDK).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
