// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/PlatformCompat.java (first commit 048378c); not built.
// lines 3-3
import android.app.job.JobInfo;
// lines 5-7
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.webkit.TracingConfig;
// lines 19-39
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        // Each method is a single platform call. PrecomputedText.Params, TracingConfig and
        // JobInfo.Builder.setImportantWhileForeground exist only from API 28, so callers must
        // check the version before using any of them.
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildTextParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void createTracingConfig() {
        new TracingConfig.Builder();
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        // The flag is set on the builder passed in; nothing is built here.
        builder.setImportantWhileForeground(true);
    }
