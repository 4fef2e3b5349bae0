package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a stopwatch lap row (layout item_lap): the lap number, the lap time and the total time.
 */
public final class ItemLapBinding {

  public final LinearLayout root;
  public final TextView lapNumberText;
  public final TextView lapTimeText;
  public final TextView totalTimeText;

  public ItemLapBinding(LinearLayout root, TextView lapNumberText, TextView lapTimeText, TextView totalTimeText) {
    this.root = root;
    this.lapNumberText = lapNumberText;
    this.lapTimeText = lapTimeText;
    this.totalTimeText = totalTimeText;
  }
}
