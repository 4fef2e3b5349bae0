package app.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a city picker row (layout item_city_picker): the city name, the selection check box
 * and the local time.
 */
public final class ItemCityPickerBinding {

  public final ConstraintLayout root;
  public final TextView nameText;
  public final CheckBox checkBox;
  public final TextView timeText;

  public ItemCityPickerBinding(ConstraintLayout root, TextView nameText, CheckBox checkBox, TextView timeText) {
    this.root = root;
    this.nameText = nameText;
    this.checkBox = checkBox;
    this.timeText = timeText;
  }
}
