/*
 * Plain holder of one timer row's views, with public mutable fields and no lookup of its own. The
 * constructor assigns nothing, so every field reads as null until it is set from outside.
 */
package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of one timer row (item_timer). TimerListAdapter fills the fields after construction.
 */
public final class TimerRowViews {

    public ConstraintLayout root;
    public LottieAnimationView dummyLottie;
    public TextView labelText;
    public ImageView moreOption;
    public RelativeLayout stopTimerLayout;
    public ImageView playButton;
    public RelativeLayout restartLayout;
    public ImageView restartButton;
    public ConstraintLayout stoppedTimerLayout;
    public TextView remainingText;
    public ConstraintLayout timerRunningLayout;
    public TextView totalText;

    public TimerRowViews(int unused) {
    }
}
