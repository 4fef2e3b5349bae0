package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the language screen's views, including its RecyclerView of languages. Each field is final
 * and set only by the constructor.
 */
public final class LanguageBinding {

  @NonNull public final LinearLayout container;
  @NonNull public final FrameLayout frameLayout;
  @NonNull public final ImageView iconView;
  @NonNull public final TextView labelText;
  @NonNull public final RecyclerView listView;

  public LanguageBinding(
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
