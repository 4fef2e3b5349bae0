/*
 * Groups the views of one alarm list row in final fields, so row code reaches them without
 * repeated lookups. The constructor stores ten ready-made views as given, casting one of them, and
 * derives the eleventh from root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.apachat.swipereveallayout.core.SwipeLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lorvirio.clock.time.alarmclock.R;

/**
 * Views of one alarm row (layout alarm_item). daysText is the cc_alarm_item view, deleteButton
 * delete_itemm and dismissButton bcc_mode; the toggle is looked up by its id.
 */
public final class AlarmItemBinding {

  @NonNull public final SwipeLayout root;
  @NonNull public final TimeBinding timeLayout;
  @NonNull public final LinearLayout alarmDaysMode;
  @NonNull public final MaterialTextView labelText;
  @NonNull public final LinearLayout dismissButton;
  @NonNull public final MaterialTextView daysText;
  @NonNull public final MaterialCardView cardView;
  @NonNull public final ImageView deleteButton;
  @NonNull public final SwipeLayout swipeLayout;
  @NonNull public final MaterialTextView tomorrowText;
  @NonNull public final ImageView toggleView;

  public AlarmItemBinding(
      @NonNull SwipeLayout root,
      @NonNull TimeBinding timeLayout,
      @NonNull LinearLayout alarmDaysMode,
      @NonNull MaterialTextView labelText,
      @NonNull LinearLayout dismissButton,
      @NonNull TextView daysText,
      @NonNull MaterialCardView cardView,
      @NonNull ImageView deleteButton,
      @NonNull SwipeLayout swipeLayout,
      @NonNull MaterialTextView tomorrowText) {
    this.root = root;
    this.timeLayout = timeLayout;
    this.alarmDaysMode = alarmDaysMode;
    this.labelText = labelText;
    this.dismissButton = dismissButton;
    // The parameter is typed TextView but the field is MaterialTextView, so the caller must pass a
    // MaterialTextView instance; any other TextView makes this cast throw ClassCastException
    // during construction.
    this.daysText = (MaterialTextView) daysText;
    this.cardView = cardView;
    this.deleteButton = deleteButton;
    this.swipeLayout = swipeLayout;
    this.tomorrowText = tomorrowText;
    // This runs after the other fields are set. findViewById searches root's whole subtree and
    // returns the first match, or null if the row layout has no view with that id.
    this.toggleView = root.findViewById(R.id.onoff);
  }
}
