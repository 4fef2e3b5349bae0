/*
 * Holds the alarms screen's views as public final fields: two FrameLayouts, a RecyclerView and a
 * LinearLayout. The constructor assigns each field once. It also sets root to the same view as
 * frameTop, so callers that take root get the top frame.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class AlarmsBinding {

  @NonNull public final FrameLayout frameTop;
  @NonNull public final RecyclerView pickerList;
  @NonNull public final FrameLayout frameBottom;
  @NonNull public final LinearLayout panelLayout;
  /** The layout's root view, which is frameTop. */
  @NonNull public final FrameLayout root;

  public AlarmsBinding(
      @NonNull FrameLayout frameTop,
      @NonNull RecyclerView pickerList,
      @NonNull FrameLayout frameBottom,
      @NonNull LinearLayout panelLayout) {
    this.frameTop = frameTop;
    this.pickerList = pickerList;
    this.frameBottom = frameBottom;
    this.panelLayout = panelLayout;
    this.root = frameTop;
  }
}
