package app.callback;

import android.util.Log;

import ads.AppOpenResultListener;

/** Result of an app-open ad shown on resume: nothing follows it, so it is only logged. */
public final class AppOpenResultHandler implements AppOpenResultListener {
    public final int kind;

    public AppOpenResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success) {
        Log.d("GAds2", "app open on resume shown: " + success);
    }
}
