package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the main screen's twelve views, one final field each. The fields are set once here and
 * never reassigned, so a different view needs a new binding object.
 */
public final class MainScreenBinding {

  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final ImageView backButton;
  @NonNull public final FrameLayout contentFrame;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final ImageView addButton;
  @NonNull public final ImageView deleteButton;
  @NonNull public final EditText searchInput;
  @NonNull public final LinearLayout bottomBar;
  @NonNull public final TextView titleText;
  @NonNull public final ImageView startIcon;
  @NonNull public final ImageView endIcon;
  @NonNull public final LinearLayout footerLayout;
  // The empty-search views (no_search_available, no_search_img) under the names CitySearchWatcher uses.
  @NonNull public final TextView noSearchAvailable;
  @NonNull public final ImageView noSearchImg;

  public MainScreenBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backButton,
      @NonNull FrameLayout contentFrame,
      @NonNull RecyclerView recyclerView,
      @NonNull ImageView addButton,
      @NonNull ImageView deleteButton,
      @NonNull EditText searchInput,
      @NonNull LinearLayout bottomBar,
      @NonNull TextView titleText,
      @NonNull ImageView startIcon,
      @NonNull ImageView endIcon,
      @NonNull LinearLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.contentFrame = contentFrame;
    this.recyclerView = recyclerView;
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.searchInput = searchInput;
    this.bottomBar = bottomBar;
    this.titleText = titleText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.footerLayout = footerLayout;
    this.noSearchAvailable = titleText;
    this.noSearchImg = startIcon;
  }
}
