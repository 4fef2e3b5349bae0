package app.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a city picker row (layout item_city_picker). The one-letter field names are the ones
 * the callers use: A the root, B the city name, C the selection check box, D the local time.
 */
public final class ItemCityPickerBinding {

  public final ConstraintLayout A;
  public final TextView B;
  public final CheckBox C;
  public final TextView D;

  public ItemCityPickerBinding(ConstraintLayout root, TextView nameText, CheckBox checkBox, TextView timeText) {
    this.A = root;
    this.B = nameText;
    this.C = checkBox;
    this.D = timeText;
  }
}
