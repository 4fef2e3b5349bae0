package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one alarm row's views, including a nested RecyclerView. Each field is final and set only
 * by the constructor.
 */
public final class ItemAlarmBinding {

  @NonNull public final LinearLayout container;
  @NonNull public final FrameLayout frameLayout;
  @NonNull public final ImageView iconView;
  @NonNull public final TextView labelText;
  @NonNull public final RecyclerView listView;

  public ItemAlarmBinding(
      @NonNull LinearLayout container,
      @NonNull FrameLayout frameLayout,
      @NonNull ImageView iconView,
      @NonNull TextView labelText,
      @NonNull RecyclerView listView) {
    this.container = container;
    this.frameLayout = frameLayout;
    this.iconView = iconView;
    this.labelText = labelText;
    this.listView = listView;
  }
}
