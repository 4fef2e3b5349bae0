/*
 * Inflates its binding and shows it, and when a timer is given preloads the picker with that
 * timer's length. Preset rows get an ActionClickListener and OK a DispatchClickListener, both
 * built with this dialog.
 */
package app.clock;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorvirio.clock.time.alarmclock.modelClass.Timer;

import app.alarm.settings.ActionClickListener;
import app.alarm.settings.DispatchClickListener;
import app.alarm.settings.LazyValueFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

/**
 * The timer duration dialog: a picker with three preset rows. OK hands the picker to onPicked
 * (add a timer, or change an existing timer's length) and closes the dialog.
 */
public final class TimerDurationDialog extends Dialog {

    public final Function1 onPicked;
    public final TimerDurationBinding binding;
    public final Lazy presetViews;

    public TimerDurationDialog(Context context, Timer timer, Function1 onPicked) {
        super(context);
        this.onPicked = value -> onPicked.invoke(value);
        this.binding = TimerDurationBinding.inflate(LayoutInflater.from(context));
        // Produced lazily by LazyValueFactory; the casts below require a List whose items are
        // LinearLayout rows.
        this.presetViews = LazyKt.lazy(new LazyValueFactory(8, this));
        setContentView(binding.root);
        if (timer != null) {
            // Length is in milliseconds; e.g. 3,725,000 ms is 3725 s, split into 1 h, 2 min and 5
            // s.
            long seconds = timer.getLength() / 1000;
            binding.scrollPicker.setHours((int) (seconds / 3600));
            binding.scrollPicker.setMinutes((int) (seconds / 60 % 60));
            binding.scrollPicker.setSeconds((int) (seconds % 60));
        }
        // getValue forces the lazy list here, after setContentView has attached the binding's
        // root.
        for (Object row : (java.util.List) presetViews.getValue()) {
            ((LinearLayout) row).setOnClickListener(new ActionClickListener(this, 4, context));
        }
        binding.okButton.setOnClickListener(new DispatchClickListener(7, this));
    }
}
