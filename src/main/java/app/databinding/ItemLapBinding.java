package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a stopwatch lap row (layout item_lap). The one-letter field names are the ones the
 * callers use: A the root, B the lap number, C the lap time, D the total time.
 */
public final class ItemLapBinding {

  public final LinearLayout A;
  public final TextView B;
  public final TextView C;
  public final TextView D;

  public ItemLapBinding(LinearLayout root, TextView lapNumberText, TextView lapTimeText, TextView totalTimeText) {
    this.A = root;
    this.B = lapNumberText;
    this.C = lapTimeText;
    this.D = totalTimeText;
  }
}
