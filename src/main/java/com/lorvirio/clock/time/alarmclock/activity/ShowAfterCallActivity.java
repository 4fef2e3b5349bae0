package com.lorvirio.clock.time.alarmclock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lorvirio.clock.time.alarmclock.R;

import java.util.Date;

import ads.AdManager;
import ads.LayoutStyle;
import app.alarm.settings.BaseSettingsActivity;
import app.alarm.settings.ViewBinderFactory;
import app.databinding.AfterCallBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shown by PhoneStateReceiver when a call ends (if the after-call popup is on): when the call
 * ended, the native ad preloaded at start ("nativeAfterCall"), a row that opens the alarm editor
 * and a close icon.
 */
public final class ShowAfterCallActivity extends BaseSettingsActivity {
    public final Lazy<Object> binding = LazyKt.lazy(new ViewBinderFactory(this, 5));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AfterCallBinding views = (AfterCallBinding) binding.getValue();
        setContentView(views.root);
        String time = DateFormat.getTimeFormat(this).format(new Date());
        views.callText.setText(getString(R.string.call_ended_at, time));
        views.callIcon.setOnClickListener(v -> finish());
        views.callActions.setOnClickListener(v -> {
            startActivity(new Intent(this, AddAlarmActivity.class));
            finish();
        });
        Object ad = AdManager.nativeAds.get("nativeAfterCall");
        if (ad instanceof NativeAd) {
            AdManager.populateNativeAd(this, LayoutStyle.LARGE_NATIVE, views.adViewContainer, (NativeAd) ad);
        } else {
            views.adViewContainer.setVisibility(View.GONE);
        }
    }
}
