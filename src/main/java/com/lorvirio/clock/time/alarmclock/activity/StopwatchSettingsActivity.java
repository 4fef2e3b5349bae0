/*
 * Shows the stopwatch settings screen with four options, each displayed as a text label and opened
 * through an OptionClickListener with ids 1 to 4; id 0 goes to the back button. The view binding
 * is built lazily by ViewBinderFactory with code 7 the first time getBinding is called. onCreate
 * fills preferenceItems with four label and index pairs, 0 to 3, which match the mapping in
 * getOptionLabel. onResume loads a banner into adViewContainer and resumes ads, and onPause pauses
 * them; both use the activity's name as the key.
 */
package com.lorvirio.clock.time.alarmclock.activity;

import app.alarm.settings.BaseSettingsActivity;
import app.base.OptionClickListener;
import app.alarm.settings.ViewBinderFactory;

import ads.AdManager;

import app.databinding.StopwatchSettingsBinding;


import app.util.AdState;


import android.os.Bundle;
import android.widget.FrameLayout;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.modelClass.PreferenceModelClass;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class StopwatchSettingsActivity extends BaseSettingsActivity {
    /**
     * Created with LazyThreadSafetyMode.NONE, so there is no locking and the first getBinding call
     * should happen on a single thread.
     */
    public final Lazy bindingDelegate;
    public final ArrayList<PreferenceModelClass> preferenceItems;
    public static final int DEFAULT_INDEX = 0;

    public StopwatchSettingsActivity() {
        bindingDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBinderFactory(this, 7));
        preferenceItems = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding creates the binding here, and its root becomes the content view before any of
        // its child views are used.
        setContentView(getBinding().getRoot());

        // The indices 0 to 3 must stay in step with the cases in getOptionLabel; reordering one
        // without the other would give a mismatched label and value.
        preferenceItems.add(new PreferenceModelClass(getString(R.string.z_off), DEFAULT_INDEX));
        preferenceItems.add(new PreferenceModelClass(getString(R.string.z_100ms) + " / " + getString(R.string.z_1_sec2), 1));
        preferenceItems.add(new PreferenceModelClass(getString(R.string.z_minute), 2));
        preferenceItems.add(new PreferenceModelClass(getString(R.string.z_hour), 3));

        StopwatchSettingsBinding binding = getBinding();
        binding.backButton.setOnClickListener(new OptionClickListener(this, 0));
        // Each setting is stored as an int index and turned into text through getOptionLabel.
        binding.firstOptionValue.setText(getOptionLabel(getSettings().getFirstOption()));
        binding.secondOptionValue.setText(getOptionLabel(getSettings().getSecondOption()));
        binding.thirdOptionValue.setText(getOptionLabel(getSettings().getThirdOption()));
        binding.fourthOptionValue.setText(getOptionLabel(getSettings().getFourthOption()));

        // Ids 1 to 4 pick which option a click opens; id 0 is already taken by the back button.
        binding.firstOptionLayout.setOnClickListener(new OptionClickListener(this, 1));
        binding.secondOptionLayout.setOnClickListener(new OptionClickListener(this, 2));
        binding.thirdOptionLayout.setOnClickListener(new OptionClickListener(this, 3));
        binding.fourthOptionLayout.setOnClickListener(new OptionClickListener(this, 4));
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdManager.pauseAd("StopwatchSettingsActivity");
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout adViewContainer = this.getBinding().adViewContainer;
        // Throws NullPointerException if the binding has no adViewContainer, before any ad call is
        // made.
        Intrinsics.checkNotNullExpressionValue(adViewContainer, "adViewContainer");
        AdState.loadBanner(this, adViewContainer, "StopwatchSettingsActivity");
        AdManager.resumeAd("StopwatchSettingsActivity");
    }

    public final StopwatchSettingsBinding getBinding() {
        return (StopwatchSettingsBinding) bindingDelegate.getValue();
    }

    /**
     * Maps an option index to its display text. For example, 2 gives the minute string, and any
     * value outside 0 to 3, such as 7 or -1, falls to the default case and shows the same Off
     * label as 0.
     */
    public final String getOptionLabel(int index) {
        String label;
        switch (index) {
            case 0:
                label = getString(R.string.z_off);
                break;
            case 1:
                // Index 1 joins two strings with " / ", the same way as the matching entry built
                // in onCreate.
                label = getString(R.string.z_100ms) + " / " + getString(R.string.z_1_sec2);
                break;
            case 2:
                label = getString(R.string.z_minute);
                break;
            case 3:
                label = getString(R.string.z_hour);
                break;
            default:
                label = getString(R.string.z_off);
                break;
        }
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        return label;
    }
}
