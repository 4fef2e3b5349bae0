package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of one timer row (item_timer). TimerListAdapter fills the fields after construction;
 * moreOption and dummyLottie are the names TimerClickListener uses for stopActionButton and
 * animationView.
 */
public final class TimerRowViews {

    public ConstraintLayout root;
    public LottieAnimationView animationView;
    public TextView labelText;
    public ImageView stopActionButton;
    public RelativeLayout stopTimerLayout;
    public ImageView playButton;
    public RelativeLayout restartLayout;
    public ImageView restartButton;
    public ConstraintLayout stoppedTimerLayout;
    public TextView remainingText;
    public ConstraintLayout timerRunningLayout;
    public TextView totalText;
    public ImageView moreOption;
    public LottieAnimationView dummyLottie;

    public TimerRowViews(int unused) {
    }
}
