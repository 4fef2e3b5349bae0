/*
 * Stores thirteen views handed in by the caller; it finds and inflates nothing itself, so the
 * caller must pass each view in its matching position.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the clock face's views: three frames, a row, a TextClock, two panels and several texts.
 * Every field is final and assigned once in the constructor.
 */
public final class AlarmActivityBinding {

  @NonNull public final FrameLayout startFrame;
  @NonNull public final FrameLayout adViewContainer;
  @NonNull public final FrameLayout endFrame;
  @NonNull public final LinearLayout resultLayout;
  @NonNull public final MaterialTextView subtitleText;
  @NonNull public final MaterialTextView titleText;
  @NonNull public final FrameLayout revealContainer;
  @NonNull public final ConstraintLayout contentView;
  @NonNull public final TextClock clockView;
  @NonNull public final LinearLayout topPanel;
  @NonNull public final LinearLayout bottomPanel;
  /**
   * Declared as a plain TextView, unlike the other texts, so it accepts any TextView, a
   * MaterialTextView included.
   */
  @NonNull public final TextView statusText;
  @NonNull public final MaterialTextView hintText;

  /**
   * Parameter order matches field order. FrameLayouts sit at positions 1, 2, 3 and 7,
   * MaterialTextViews at 5, 6 and 13, and LinearLayouts at 4, 10 and 11, so swapping arguments of
   * the same type still compiles and silently binds the wrong view.
   */
  public AlarmActivityBinding(
      @NonNull FrameLayout startFrame,
      @NonNull FrameLayout adViewContainer,
      @NonNull FrameLayout endFrame,
      @NonNull LinearLayout resultLayout,
      @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText,
      @NonNull FrameLayout revealContainer,
      @NonNull ConstraintLayout contentView,
      @NonNull TextClock clockView,
      @NonNull LinearLayout topPanel,
      @NonNull LinearLayout bottomPanel,
      @NonNull TextView statusText,
      @NonNull MaterialTextView hintText) {
    this.startFrame = startFrame;
    this.adViewContainer = adViewContainer;
    this.endFrame = endFrame;
    this.resultLayout = resultLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.revealContainer = revealContainer;
    this.contentView = contentView;
    this.clockView = clockView;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.statusText = statusText;
    this.hintText = hintText;
  }
}
