/*
 * Finds the timer tab's views once and keeps them as fields. inflate builds fragment_timer without
 * attaching it, and the constructor then looks up each child by id under that root. Callers use
 * the fields and put getRoot() into the view hierarchy themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.views.ScrollPicker;

/**
 * Views of the timer tab (fragment_timer): the duration picker with three preset chips and a
 * start button, and the list of timers.
 */
public final class TimerBinding {

  @NonNull public final View root;
  @NonNull public final View timerSetupLayout;
  @NonNull public final ScrollPicker scrollPicker;
  @NonNull public final LinearLayout firstPreset;
  @NonNull public final LinearLayout secondPreset;
  @NonNull public final LinearLayout thirdPreset;
  @NonNull public final View startButton;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Each findViewById searches root and all of its descendants. The references found here stay
   * fixed for the life of this binding.
   */
  public TimerBinding(@NonNull View root) {
    this.root = root;
    this.timerSetupLayout = root.findViewById(R.id.timer_setup_layout);
    this.scrollPicker = root.findViewById(R.id.scroll_picker);
    this.firstPreset = root.findViewById(R.id.first_preset);
    this.secondPreset = root.findViewById(R.id.second_preset);
    this.thirdPreset = root.findViewById(R.id.third_preset);
    this.startButton = root.findViewById(R.id.start_button);
    this.recyclerView = root.findViewById(R.id.recycler_view);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout params, and parent may be null. The
    // caller must add or return the root itself.
    return new TimerBinding(inflater.inflate(R.layout.fragment_timer, parent, false));
  }
}
