/*
 * Three wheels from a TimePickerBinding, laid out side by side, hold hours 0–99 and minutes and
 * seconds 0–59. The getters and setters read and write the wheels directly, with no state of their
 * own.
 */
package com.lorvirio.clock.time.alarmclock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.databinding.TimePickerBinding;
import app.list.PickerViewFactory;

/**
 * A duration picker: hours (0-99), minutes and seconds (0-59) on three scroll wheels.
 */
public final class ScrollPicker extends LinearLayout {

    private final TimePickerBinding binding;

    public ScrollPicker(Context context) {
        this(context, null);
    }

    public ScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The factory builds the wheels for this layout. Their ranges are set right after, before
        // callers can set values.
        binding = (TimePickerBinding) new PickerViewFactory(context, this).invoke();
        binding.hourPicker.setMinValue(0);
        binding.hourPicker.setMaxValue(99);
        binding.minutePicker.setMinValue(0);
        binding.minutePicker.setMaxValue(59);
        // periodPicker is the seconds wheel, read by getSeconds and written by setSeconds.
        binding.periodPicker.setMinValue(0);
        binding.periodPicker.setMaxValue(59);
    }

    public int getHours() {
        return binding.hourPicker.getValue();
    }

    public void setHours(int hours) {
        binding.hourPicker.setValue(hours);
    }

    public int getMinutes() {
        return binding.minutePicker.getValue();
    }

    public void setMinutes(int minutes) {
        binding.minutePicker.setValue(minutes);
    }

    public int getSeconds() {
        return binding.periodPicker.getValue();
    }

    public void setSeconds(int seconds) {
        binding.periodPicker.setValue(seconds);
    }
}
