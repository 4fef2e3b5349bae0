/*
 * Holds two RecyclerViews for the clock screen in public final fields, which only the constructor
 * assigns.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ClockBinding {

  @NonNull public final RecyclerView firstList;
  @NonNull public final RecyclerView secondList;

  public ClockBinding(
      @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList) {
    this.firstList = firstList;
    this.secondList = secondList;
  }
}
