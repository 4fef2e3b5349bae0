// Stand-in only (no such class in Google Mobile Ads): delivers placeholder load and show results on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class PlaceholderAds {
    // A test sets this to make every ad load fail (code 3, no fill).
    public static boolean failLoads;

    private PlaceholderAds() {
    }

    public static void load(Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                onFailed.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            } else {
                onLoaded.run();
            }
        });
    }

    // A placeholder full-screen ad is shown and closed at once.
    public static void show(FullScreenContentCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            handler.post(() -> {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
