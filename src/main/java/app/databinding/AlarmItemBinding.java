package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.apachat.swipereveallayout.core.SwipeLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lorvirio.clock.time.alarmclock.R;

/**
 * Views of one alarm row (layout alarm_item). Some views go by two names: cardView and card,
 * toggleView and onoff. daysText is the cc_alarm_item view, deleteButton delete_itemm and
 * dismissButton bcc_mode; the toggle is looked up by its id.
 */
public final class AlarmItemBinding {

  @NonNull public final SwipeLayout root;
  @NonNull public final TimeBinding timeLayout;
  @NonNull public final LinearLayout alarmDaysMode;
  @NonNull public final MaterialTextView labelText;
  @NonNull public final LinearLayout bccMode;
  @NonNull public final TextView ccAlarmItem;
  @NonNull public final MaterialCardView cardView;
  @NonNull public final MaterialCardView card;
  @NonNull public final ImageView deleteItemm;
  @NonNull public final SwipeLayout swipeLayout;
  @NonNull public final MaterialTextView tomorrowText;
  @NonNull public final MaterialTextView daysText;
  @NonNull public final View deleteButton;
  @NonNull public final View dismissButton;
  @NonNull public final ImageView toggleView;
  @NonNull public final ImageView onoff;

  public AlarmItemBinding(
      @NonNull SwipeLayout root,
      @NonNull TimeBinding timeLayout,
      @NonNull LinearLayout alarmDaysMode,
      @NonNull MaterialTextView labelText,
      @NonNull LinearLayout bccMode,
      @NonNull TextView ccAlarmItem,
      @NonNull MaterialCardView cardView,
      @NonNull ImageView deleteItemm,
      @NonNull SwipeLayout swipeLayout,
      @NonNull MaterialTextView tomorrowText) {
    this.root = root;
    this.timeLayout = timeLayout;
    this.alarmDaysMode = alarmDaysMode;
    this.labelText = labelText;
    this.bccMode = bccMode;
    this.ccAlarmItem = ccAlarmItem;
    this.cardView = cardView;
    this.card = cardView;
    this.deleteItemm = deleteItemm;
    this.swipeLayout = swipeLayout;
    this.tomorrowText = tomorrowText;
    this.daysText = (MaterialTextView) ccAlarmItem;
    this.deleteButton = deleteItemm;
    this.dismissButton = bccMode;
    this.toggleView = root.findViewById(R.id.onoff);
    this.onoff = toggleView;
  }
}
