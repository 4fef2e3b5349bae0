/*
 * Shows each alarm setting as a row whose value text comes from a fixed table, plus a seek bar for
 * the alarm stream volume. onCreate binds the layout and gives each row an
 * AlarmOptionsClickListener with its own code, with 0 for back. It then fills every label through
 * SettingsView from the stored preferences. The seek bar's range is shifted by the stream's
 * minimum volume, so progress 0 stands for that minimum. optionList and isPreviewPlaying are
 * shared with the listeners. onPause posts AlarmSettingsDialogRunnable with code 7 while a preview
 * is playing.
 */
package com.lorvirio.clock.time.alarmclock.activity;

import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.lorvirio.clock.time.alarmclock.modelClass.PreferenceModelClass;

import ads.AdManager;
import app.alarm.settings.AlarmOptionsClickListener;
import app.alarm.settings.AlarmSettingsDialogRunnable;
import app.alarm.settings.AlarmVolumeSeekListener;
import app.alarm.settings.BaseSettingsActivity;
import app.alarm.settings.LazyValueFactory;
import app.alarm.settings.PlatformCompat;
import app.alarm.settings.SettingsObserver;
import app.alarm.settings.ViewAttachListener;
import app.clock.PreferencesManager;
import app.databinding.AlarmSettingsBinding;
import app.util.AdState;

import java.util.ArrayList;

/**
 * Alarm settings: auto-silence, snooze length, crescendo, flip and shake actions, first day of
 * the week, the upcoming-alarm reminder, and the alarm volume with a short preview.
 */
public final class AlarmSettingsActivity extends BaseSettingsActivity {

    /** Options of the picker being opened; filled by AlarmOptionsClickListener. */
    public final ArrayList<PreferenceModelClass> optionList = new ArrayList<>();
    /**
     * The same list object as optionList, not a copy, so a change through either name shows in
     * both.
     */
    public final ArrayList<PreferenceModelClass> options = optionList;
    /**
     * Written through setRingtonePreviewing and read in onPause.
     */
    public boolean isPreviewPlaying;

    /**
     * Built on the first getAudioManager call by LazyValueFactory with code 2.
     */
    private final kotlin.Lazy audioManager = kotlin.LazyKt.lazy(new LazyValueFactory(2, this));
    private AlarmSettingsBinding binding;
    private SettingsView settingsView;

    /** Label string ids, paired with the values the option lists store. */
    private static final int[][] AUTO_SILENCE = {{-1, 2132017811}, {1, 2132017732}, {5, 2132017739}, {10, 2132017733}, {15, 2132017734}, {20, 2132017735}, {25, 2132017736}};
    private static final int[][] SNOOZE = {{1, 2132017732}, {5, 2132017739}, {10, 2132017733}, {15, 2132017734}, {30, 2132017737}, {60, 2132017669}, {120, 2132017670}, {180, 2132017671}};
    private static final int[][] CRESCENDO = {{0, 2132017827}, {5, 2132017878}, {10, 2132017873}, {15, 2132017874}, {20, 2132017875}, {30, 2132017876}, {40, 2132017877}, {50, 2132017879}, {60, 2132017880}};
    /**
     * One table serves both the flip and the shake rows.
     */
    private static final int[][] ACTION = {{1, 2132017896}, {2, 2132017628}, {0, 2132017822}};
    private static final int[][] WEEK_START = {{7, 2132017866}, {1, 2132017909}, {2, 2132017743}};
    private static final int[][] REMINDER = {{5, 2132017739}, {10, 2132017733}, {15, 2132017734}, {20, 2132017735}, {30, 2132017737}, {45, 2132017738}, {60, 2132017669}, {120, 2132017670}};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AlarmSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        settingsView = new SettingsView();

        binding.back.setOnClickListener(new AlarmOptionsClickListener(this, 0));
        binding.autoSilenceRow.setOnClickListener(new AlarmOptionsClickListener(this, 1));
        binding.snoozeRow.setOnClickListener(new AlarmOptionsClickListener(this, 2));
        binding.crescendoRow.setOnClickListener(new AlarmOptionsClickListener(this, 3));
        binding.flipActionRow.setOnClickListener(new AlarmOptionsClickListener(this, 4));
        binding.shakeActionRow.setOnClickListener(new AlarmOptionsClickListener(this, 5));
        binding.weekStartRow.setOnClickListener(new AlarmOptionsClickListener(this, 6));
        binding.reminderRow.setOnClickListener(new AlarmOptionsClickListener(this, 7));

        PreferencesManager prefs = getPrefs();
        settingsView.setAutoSilence(prefs.getAutoSilence());
        settingsView.setSnoozeDuration(prefs.getSnoozeDuration());
        // These three values are read from their preference keys directly, with a default of 0,
        // rather than through typed getters.
        settingsView.setCrescendoDuration(prefs.getPreferences().getInt("alarm_crescendo_duration", 0));
        settingsView.setFlipAction(prefs.getPreferences().getInt("flip_action", 0));
        settingsView.setShakeAction(prefs.getPreferences().getInt("shake_action", 0));
        settingsView.setWeekStart(prefs.getWeekStart());
        settingsView.setNotificationReminderTime(prefs.getAlarmNotificationReminderTime());

        AudioManager manager = getAudioManager();
        // Both max and progress subtract the minimum, so the bar's 0..max spans min..max. For
        // example, min 1 and max 7 give a bar max of 6, and a stream volume of 4 shows as progress
        // 3.
        binding.alarmVolumeSeekBar.setMax(manager.getStreamMaxVolume(AudioManager.STREAM_ALARM) - getMinVolume(manager));
        binding.alarmVolumeSeekBar.setProgress(manager.getStreamVolume(AudioManager.STREAM_ALARM) - getMinVolume(manager));
        binding.alarmVolumeSeekBar.setOnSeekBarChangeListener(new AlarmVolumeSeekListener(this));
        binding.alarmVolumeSeekBar.addOnAttachStateChangeListener(new ViewAttachListener(this, new SettingsObserver(0, this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for a new banner and stores it under this key, which resumeAd and
        // pauseAd then use.
        AdState.loadBanner(this, binding.adViewContainer, "AlarmSettingsActivity");
        AdManager.resumeAd("AlarmSettingsActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        AdManager.pauseAd("AlarmSettingsActivity");
        // The runnable is posted rather than run, so it executes on the main looper after onPause
        // returns.
        if (isPreviewPlaying) {
            new Handler(Looper.getMainLooper()).post(new AlarmSettingsDialogRunnable(this, 7));
        }
    }

    public PreferencesManager getPrefs() {
        return getSettings();
    }

    public AlarmSettingsBinding getBinding() {
        return binding;
    }

    public SettingsView getSettingsView() {
        return settingsView;
    }

    public AudioManager getAudioManager() {
        return (AudioManager) audioManager.getValue();
    }

    public boolean getRingtonePreviewing() {
        return isPreviewPlaying;
    }

    public void setRingtonePreviewing(boolean previewing) {
        isPreviewPlaying = previewing;
    }

    /** Lowest alarm volume the stream allows (API 28+), else 0; the volume bar starts there. */
    public static int getMinVolume(AudioManager audioManager) {
        return Build.VERSION.SDK_INT >= 28 ? PlatformCompat.getAlarmMinVolume(audioManager) : 0;
    }

    /**
     * Returns the same value as getMinVolume.
     */
    public static int baseVolume(AudioManager audioManager) {
        return getMinVolume(audioManager);
    }

    /**
     * Linear search of the {value, id} rows. A value missing from the table shows as its number;
     * for example, 7 in SNOOZE shows "7".
     */
    private String label(int[][] table, int value) {
        for (int[] entry : table) {
            if (entry[0] == value) {
                return getString(entry[1]);
            }
        }
        return String.valueOf(value);
    }

    /** Writes the value labels of the option rows. */
    public final class SettingsView {

        public void setAutoSilence(int value) {
            show(binding.autoSilenceValue, label(AUTO_SILENCE, value));
        }

        public void setSnoozeDuration(int value) {
            show(binding.snoozeValue, label(SNOOZE, value));
        }

        public void setCrescendoDuration(int value) {
            show(binding.crescendoValue, label(CRESCENDO, value));
        }

        public void setFlipAction(int value) {
            show(binding.flipActionValue, label(ACTION, value));
        }

        public void setShakeAction(int value) {
            show(binding.shakeActionValue, label(ACTION, value));
        }

        public void setWeekStart(int value) {
            show(binding.weekStartValue, label(WEEK_START, value));
        }

        public void setNotificationReminderTime(int value) {
            // The reminder label is followed by a space and a fixed suffix string, for example the
            // label for 15 and then that suffix.
            show(binding.reminderValue, label(REMINDER, value) + " " + getString(2132017567));
        }

        private void show(TextView view, String text) {
            view.setText(text);
        }
    }
}
