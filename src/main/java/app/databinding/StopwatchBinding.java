/*
 * Looks up the stopwatch tab's views once by id under a given root and keeps them in final fields.
 * inflate creates the layout unattached and wraps it, and getRoot returns that same view for the
 * caller to place.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.R;

/**
 * Views of the stopwatch tab (fragment_stopwatch).
 */
public final class StopwatchBinding {

  @NonNull public final View root;
  @NonNull public final TextView timeText;
  @NonNull public final Button startPauseButton;
  @NonNull public final Button lapResetButton;
  @NonNull public final View lapsContainer;
  @NonNull public final RecyclerView lapsListRv;

  /**
   * Each lookup returns the first view with that id in root's subtree, or null if there is none. A
   * view whose class differs from the field's type throws ClassCastException.
   */
  public StopwatchBinding(@NonNull View root) {
    this.root = root;
    this.timeText = root.findViewById(R.id.time_text);
    this.startPauseButton = root.findViewById(R.id.start_pause_button);
    this.lapResetButton = root.findViewById(R.id.lap_reset_button);
    this.lapsContainer = root.findViewById(R.id.laps_container);
    this.lapsListRv = root.findViewById(R.id.laps_list_rv);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static StopwatchBinding inflate(@NonNull LayoutInflater inflater) {
    return new StopwatchBinding(inflater.inflate(R.layout.fragment_stopwatch, null, false));
  }
}
