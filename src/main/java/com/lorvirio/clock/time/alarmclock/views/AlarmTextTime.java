/*
 * Shows a stored hour and minute as text, using the locale's best pattern for the device's 12- or
 * 24-hour setting. Callers set hour and minute, then call updateTime. The pattern is rebuilt in
 * the constructor and on attach, and while attached a content observer watches the system
 * TIME_12_24 setting.
 */
package com.lorvirio.clock.time.alarmclock.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.alarm.settings.SettingsObserver;

/**
 * Shows the time hour:minute in the user's 12- or 24-hour format. While attached it follows changes
 * of that setting (SettingsObserver kind 4). timeZone, when set, is the zone the time is shown in.
 */
public class AlarmTextTime extends AppCompatTextView {
    /**
     * This field is static, so it applies to every instance. Null means the device's default zone.
     */
    public static TimeZone timeZone;

    public int hour;
    public int minute;
    private CharSequence format;
    private final SettingsObserver formatObserver = new SettingsObserver(this, new Handler(Looper.getMainLooper()), 4);

    public AlarmTextTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateFormat();
    }

    public void updateFormat() {
        // The skeleton is "Hm" for 24-hour and "hma" for 12-hour. getBestDateTimePattern orders
        // the fields for the locale, for example "h:mm a" in US English.
        String skeleton = DateFormat.is24HourFormat(getContext()) ? "Hm" : "hma";
        format = DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton);
    }

    public void updateTime() {
        // Only the hour and minute are overwritten on the current date. So hour 14 and minute 5
        // show as 2:05 PM under the "hma" skeleton.
        Calendar calendar = timeZone == null ? Calendar.getInstance() : Calendar.getInstance(timeZone);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        setText(DateFormat.format(format, calendar));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.TIME_12_24), false, formatObserver);
        // Rebuilds the pattern in case the setting changed while detached, then redraws with it.
        updateFormat();
        updateTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow, so the observer is not left
        // registered once the view is detached.
        getContext().getContentResolver().unregisterContentObserver(formatObserver);
    }
}
