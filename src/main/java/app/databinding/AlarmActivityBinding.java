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
  @NonNull public final FrameLayout middleFrame;
  @NonNull public final FrameLayout endFrame;
  @NonNull public final LinearLayout rowLayout;
  @NonNull public final MaterialTextView timeText;
  @NonNull public final MaterialTextView dateText;
  @NonNull public final FrameLayout overlayFrame;
  @NonNull public final ConstraintLayout clockLayout;
  @NonNull public final TextClock clockView;
  @NonNull public final LinearLayout topPanel;
  @NonNull public final LinearLayout bottomPanel;
  @NonNull public final TextView statusText;
  @NonNull public final MaterialTextView hintText;
  /** Names the ringing screen uses for some of the views above. */
  @NonNull public final LinearLayout resultLayout;
  @NonNull public final MaterialTextView titleText;
  @NonNull public final MaterialTextView subtitleText;
  @NonNull public final ConstraintLayout animationView;
  @NonNull public final ConstraintLayout contentView;

  public AlarmActivityBinding(
      @NonNull FrameLayout startFrame,
      @NonNull FrameLayout middleFrame,
      @NonNull FrameLayout endFrame,
      @NonNull LinearLayout rowLayout,
      @NonNull MaterialTextView timeText,
      @NonNull MaterialTextView dateText,
      @NonNull FrameLayout overlayFrame,
      @NonNull ConstraintLayout clockLayout,
      @NonNull TextClock clockView,
      @NonNull LinearLayout topPanel,
      @NonNull LinearLayout bottomPanel,
      @NonNull TextView statusText,
      @NonNull MaterialTextView hintText) {
    this.startFrame = startFrame;
    this.middleFrame = middleFrame;
    this.endFrame = endFrame;
    this.rowLayout = rowLayout;
    this.timeText = timeText;
    this.dateText = dateText;
    this.overlayFrame = overlayFrame;
    this.clockLayout = clockLayout;
    this.clockView = clockView;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.statusText = statusText;
    this.hintText = hintText;
    this.resultLayout = rowLayout;
    this.titleText = dateText;
    this.subtitleText = timeText;
    this.animationView = clockLayout;
    this.contentView = clockLayout;
  }
}
