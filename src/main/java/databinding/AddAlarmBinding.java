/*
 * Holds the views of the add/edit alarm layout, each looked up once by id from the inflated root,
 * so screens can read and change them without further lookups. The constructor is private, so
 * inflate is the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import com.lorvirio.clock.time.alarmclock.R;

/**
 * Views of the add/edit alarm screen, layout fragment_add_alarm.
 */
public final class AddAlarmBinding {

  /**
   * The inflated layout's top view; every other field is found beneath it.
   */
  @NonNull public final View root;
  @NonNull public final TextView titleText;
  @NonNull public final TimePicker timePicker;
  @NonNull public final LinearLayout daysContainer;
  @NonNull public final TextView repeatText;
  @NonNull public final View labelLayout;
  @NonNull public final TextView labelText;
  @NonNull public final View ringtoneLayout;
  @NonNull public final TextView ringtoneText;
  @NonNull public final View vibrateLayout;
  @NonNull public final ImageView vibrateToggle;
  @NonNull public final View deleteAfterUseLayout;
  @NonNull public final ImageView deleteAfterUseToggle;
  @NonNull public final View saveButton;
  @NonNull public final View cancelButton;

  private AddAlarmBinding(@NonNull View root) {
    this.root = root;
    // findViewById returns null when an id is missing, despite the @NonNull marks. The layout must
    // therefore contain every id looked up here.
    this.titleText = root.findViewById(R.id.title_text);
    this.timePicker = root.findViewById(R.id.time_picker);
    this.daysContainer = root.findViewById(R.id.days_container);
    this.repeatText = root.findViewById(R.id.repeat_text);
    this.labelLayout = root.findViewById(R.id.label_layout);
    this.labelText = root.findViewById(R.id.label_text);
    this.ringtoneLayout = root.findViewById(R.id.ringtone_layout);
    this.ringtoneText = root.findViewById(R.id.ringtone_text);
    this.vibrateLayout = root.findViewById(R.id.vibrate_layout);
    this.vibrateToggle = root.findViewById(R.id.vibrate_toggle);
    this.deleteAfterUseLayout = root.findViewById(R.id.delete_after_use_layout);
    this.deleteAfterUseToggle = root.findViewById(R.id.delete_after_use_toggle);
    this.saveButton = root.findViewById(R.id.save_button);
    this.cancelButton = root.findViewById(R.id.cancel_button);
  }

  @NonNull
  public static AddAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the view is left unattached. The layout_
    // attributes on the root take no effect until a parent adds it.
    return new AddAlarmBinding(inflater.inflate(R.layout.fragment_add_alarm, null, false));
  }
}
