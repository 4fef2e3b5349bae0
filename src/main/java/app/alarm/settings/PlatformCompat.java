package app.alarm.settings;

import android.app.job.JobInfo;
import android.media.AudioManager;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.webkit.TracingConfig;

/**
 * Each method calls one platform API added in API 28 directly, so callers must check the API level
 * first.
 */
public abstract class PlatformCompat {
    // Stream 4 is the alarm stream.
    public static int getAlarmMinVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(4);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    /**
     * The built Params are discarded.
     */
    public static void buildTextParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    /**
     * Only a builder is constructed. No tracing config is built or applied.
     */
    public static void createTracingConfig() {
        new TracingConfig.Builder();
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
