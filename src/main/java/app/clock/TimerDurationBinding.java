/*
 * Looks up the dialog's views by id once, in the constructor, and keeps them in final fields;
 * inflate creates the layout and wraps it in a new binding.
 */
package app.clock;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.views.ScrollPicker;

/**
 * Views of the timer duration dialog (dialog_timer_duration): the picker, three preset rows and
 * the OK button.
 */
public final class TimerDurationBinding {

  @NonNull public final View root;
  @NonNull public final ScrollPicker scrollPicker;
  @NonNull public final LinearLayout firstRow;
  @NonNull public final LinearLayout secondRow;
  @NonNull public final LinearLayout thirdRow;
  @NonNull public final View okButton;

  public TimerDurationBinding(@NonNull View root) {
    this.root = root;
    this.scrollPicker = root.findViewById(R.id.scroll_picker);
    this.firstRow = root.findViewById(R.id.first_row);
    this.secondRow = root.findViewById(R.id.second_row);
    this.thirdRow = root.findViewById(R.id.third_row);
    this.okButton = root.findViewById(R.id.ok_button);
  }

  @NonNull
  public static TimerDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToRoot false leaves the root unattached, to be attached later by
    // setContentView; layout params on the root element are not applied without a parent.
    return new TimerDurationBinding(inflater.inflate(R.layout.dialog_timer_duration, null, false));
  }
}
