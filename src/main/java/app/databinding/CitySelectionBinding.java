/*
 * Keeps the views of the city selection screen in final fields for the screen code, taking each
 * one ready-made from the caller. Nothing is looked up or checked here, so which view lands in
 * which field depends entirely on the argument order at the call site.
 */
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
 * Holds the city selection screen's twelve views, one final field each. The fields are set once
 * here and never reassigned, so a different view needs a new binding object.
 */
public final class CitySelectionBinding {

  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final ImageView backButton;
  @NonNull public final FrameLayout bannerAd;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final ImageView closeSearchButton;
  @NonNull public final ImageView doneButton;
  @NonNull public final EditText searchInput;
  @NonNull public final LinearLayout titleLayout;
  @NonNull public final TextView noSearchAvailable;
  @NonNull public final ImageView noSearchImg;
  @NonNull public final ImageView searchIcon;
  @NonNull public final LinearLayout searchLayout;

  public CitySelectionBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backButton,
      @NonNull FrameLayout bannerAd,
      @NonNull RecyclerView recyclerView,
      @NonNull ImageView closeSearchButton,
      @NonNull ImageView doneButton,
      @NonNull EditText searchInput,
      @NonNull LinearLayout titleLayout,
      @NonNull TextView noSearchAvailable,
      @NonNull ImageView noSearchImg,
      @NonNull ImageView searchIcon,
      @NonNull LinearLayout searchLayout) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.bannerAd = bannerAd;
    this.recyclerView = recyclerView;
    this.closeSearchButton = closeSearchButton;
    this.doneButton = doneButton;
    this.searchInput = searchInput;
    this.titleLayout = titleLayout;
    this.noSearchAvailable = noSearchAvailable;
    this.noSearchImg = noSearchImg;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
  }
}
