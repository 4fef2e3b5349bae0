/*
 * Keeps the stopwatch settings screen's views in one object so callers reach each one by field.
 * The constructor does no lookups. It only stores views that the caller has already found. The
 * four volume*Text fields are second names for the four option value texts, so a write through
 * either name changes the same TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the stopwatch settings screen (activity_stopwatch_settings): four volume-key rows.
 * Rows in order: volume up, volume up long press, volume down, volume down long press; the
 * volume*Text names are the ones VolumeKeySelectionHandler uses for the value texts.
 */
public final class StopwatchSettingsBinding {

  @NonNull public final ConstraintLayout root;
  @NonNull public final FrameLayout adViewContainer;
  @NonNull public final ImageView backButton;
  @NonNull public final View div1;
  @NonNull public final View div2;
  @NonNull public final View div3;
  @NonNull public final LinearLayout firstOptionLayout;
  @NonNull public final TextView firstOptionValue;
  @NonNull public final LinearLayout secondOptionLayout;
  @NonNull public final TextView secondOptionValue;
  @NonNull public final LinearLayout thirdOptionLayout;
  @NonNull public final TextView thirdOptionValue;
  @NonNull public final LinearLayout fourthOptionLayout;
  @NonNull public final TextView fourthOptionValue;
  /**
   * These four fields have no constructor parameters of their own. The constructor fills them from
   * the option value arguments.
   */
  @NonNull public final TextView volumeUpText;
  @NonNull public final TextView volumeUpLongText;
  @NonNull public final TextView volumeDownText;
  @NonNull public final TextView volumeDownLongText;

  /**
   * The arguments must come in field order. Three dividers share the type View, and the layout and
   * value pairs share types, so a swapped pair still compiles but binds the wrong row.
   */
  public StopwatchSettingsBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adViewContainer,
      @NonNull ImageView backButton, @NonNull View div1, @NonNull View div2, @NonNull View div3,
      @NonNull LinearLayout firstOptionLayout, @NonNull TextView firstOptionValue,
      @NonNull LinearLayout secondOptionLayout, @NonNull TextView secondOptionValue,
      @NonNull LinearLayout thirdOptionLayout, @NonNull TextView thirdOptionValue,
      @NonNull LinearLayout fourthOptionLayout, @NonNull TextView fourthOptionValue) {
    this.root = root;
    this.adViewContainer = adViewContainer;
    this.backButton = backButton;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.firstOptionLayout = firstOptionLayout;
    this.firstOptionValue = firstOptionValue;
    this.secondOptionLayout = secondOptionLayout;
    this.secondOptionValue = secondOptionValue;
    this.thirdOptionLayout = thirdOptionLayout;
    this.thirdOptionValue = thirdOptionValue;
    this.fourthOptionLayout = fourthOptionLayout;
    this.fourthOptionValue = fourthOptionValue;
    // These are the same objects, not copies. For example, setText on volumeDownText shows in the
    // third row, because it is thirdOptionValue.
    this.volumeUpText = firstOptionValue;
    this.volumeUpLongText = secondOptionValue;
    this.volumeDownText = thirdOptionValue;
    this.volumeDownLongText = fourthOptionValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
