/*
 * Shows a ringing alarm and turns the first tap into a snooze or a dismiss. onCreate loads the
 * instance named by the intent extra and closes at once unless that instance is in the fired
 * state. Otherwise it sets up the views, registers two receivers and binds to AlarmService. snooze
 * and dismiss share the alarmHandled flag, so only the first choice counts. Each posts its state
 * change to WorkerHandler.handler and then runs showResult. showResult plays the circle reveal and
 * then the fade-in of resultLayout, one after the other. Listeners attached to each phase receive
 * the circle, the result text and the announcement.
 */
package com.lorvirio.clock.time.alarmclock.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.services.AlarmService;

import alarms.AlarmStateHelper;
import app.alarm.AlarmAction;
import app.alarm.settings.AlarmActionReceiver;
import app.alarm.settings.AlarmTextAnimationListener;
import app.alarm.settings.AnimatorCallback;
import app.alarm.settings.ApiHelper;
import app.alarm.settings.BaseSettingsActivity;
import app.alarm.settings.LazyValueFactory;
import app.alarm.settings.ServiceConnectionHandler;
import app.clock.AlarmUtils;
import app.clock.TaggedLogger;
import app.clock.WorkerHandler;
import app.databinding.AlarmActivityBinding;
import app.list.CircleView;
import app.model.AlarmInstance;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The ringing screen, shown over the lock screen while AlarmService rings an instance: time and
 * label, the top panel snoozes and the bottom panel dismisses. The choice is revealed with a
 * growing circle and a result text, then the screen closes after delayMillis. Snooze, dismiss and
 * done broadcasts (AlarmActionReceiver 0) and the power button (AlarmActionReceiver 1) act too.
 */
public final class AlarmActivity extends BaseSettingsActivity {
    /**
     * Custom broadcast actions that actionReceiver handles, alongside AlarmService.ACTION_DONE.
     */
    public static final String ACTION_SNOOZE = "com.lorvirio.clock.time.alarmclock_SNOOZE";
    public static final String ACTION_DISMISS = "com.lorvirio.clock.time.alarmclock_DISMISS";

    public final TaggedLogger logger = new TaggedLogger("AlarmActivity");
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** How long the result stays on screen before the activity closes. */
    public final long delayMillis = 2000L;
    public final int textColor = Color.WHITE;
    private final int revealColor = 0xFF303F9F;
    /**
     * Set by whichever of snooze or dismiss runs first. Every later call returns early, so a
     * double tap has no second effect.
     */
    public boolean alarmHandled;
    public AlarmAction powerButtonAction = AlarmAction.NOTHING;

    private final Lazy binding = LazyKt.lazy(new LazyValueFactory(1, this));
    private final ServiceConnectionHandler serviceConnection = new ServiceConnectionHandler(0, this);
    private AlarmActionReceiver actionReceiver;
    private AlarmActionReceiver screenReceiver;
    private AlarmInstance instance;

    public AlarmActivityBinding getBinding() {
        return (AlarmActivityBinding) binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields -1.
        long id = getIntent().getLongExtra(AlarmService.EXTRA_INSTANCE_ID, -1L);
        instance = AlarmStateHelper.getInstance(getContentResolver(), id);
        // Only a fired instance can be answered here. For any other state the screen closes
        // without setting up views or receivers.
        if (instance == null || instance.alarmState != AlarmStateHelper.FIRED_STATE) {
            logger.info("No firing alarm for instance %d", id);
            finish();
            return;
        }
        // setShowWhenLocked and setTurnScreenOn exist from API 27. Older versions get neither here
        // and only receive the keep-screen-on flag below.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AlarmActivityBinding views = getBinding();
        setContentView(views.startFrame);
        // An empty label falls back to the default label string.
        views.statusText.setText(instance.mLabel.isEmpty() ? getString(R.string.default_label) : instance.mLabel);
        views.resultLayout.setVisibility(View.GONE);
        views.topPanel.setOnClickListener(v -> snooze());
        views.bottomPanel.setOnClickListener(v -> dismiss());

        IntentFilter actions = new IntentFilter(ACTION_SNOOZE);
        actions.addAction(ACTION_DISMISS);
        actions.addAction(AlarmService.ACTION_DONE);
        actionReceiver = new AlarmActionReceiver(this, 0);
        ApiHelper.registerAlarmReceiver(this, actionReceiver, actions);
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screen.addAction(Intent.ACTION_SCREEN_ON);
        screenReceiver = new AlarmActionReceiver(this, 1);
        ApiHelper.registerAlarmReceiver(this, screenReceiver, screen);
        // BIND_AUTO_CREATE creates the service if it is not running. The binding is released in
        // onDestroy.
        bindService(new Intent(this, AlarmService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void snooze() {
        if (alarmHandled) {
            return;
        }
        alarmHandled = true;
        logger.info("Snoozed: %s", instance);
        Context context = getApplicationContext();
        AlarmInstance target = instance;
        // Locals are captured instead of this, so the posted work holds only the application
        // context and the instance.
        WorkerHandler.handler.post(() -> AlarmStateHelper.setSnoozeState(context, target, false));
        // The subtitle is the plural minutes string for the stored snooze length. For example, 10
        // gives the plural form for 10.
        int minutes = getSettings().getSnoozeDuration();
        showResult(R.string.alarm_alert_snoozed_text, AlarmUtils.formatQuantity(this, R.plurals.minutes, minutes));
    }

    public void dismiss() {
        if (alarmHandled) {
            return;
        }
        alarmHandled = true;
        logger.info("Dismissed: %s", instance);
        Context context = getApplicationContext();
        AlarmInstance target = instance;
        WorkerHandler.handler.post(() -> AlarmStateHelper.setDismissState(context, target));
        // With a null subtitle, the announcement is the title alone.
        showResult(R.string.alarm_alert_off_text, null);
    }

    /** Grows a circle over the screen, then shows the result text and announces it. */
    private void showResult(int titleResId, String subtitle) {
        AlarmActivityBinding views = getBinding();
        FrameLayout parent = views.revealContainer;
        CircleView circle = new CircleView(this);
        circle.paint.setColor(revealColor);
        // The centre is the container's midpoint. If the container has not been laid out yet, its
        // width and height are 0 and so is the centre.
        circle.centerX = parent.getWidth() / 2f;
        circle.centerY = parent.getHeight() / 2f;
        parent.addView(circle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The container's diagonal, so a circle grown from the centre covers every corner. For
        // 1080 by 1920 the end radius is about 2203.
        float endRadius = (float) Math.hypot(parent.getWidth(), parent.getHeight());
        ObjectAnimator reveal = ObjectAnimator.ofFloat(circle, CircleView.RADIUS_PROPERTY, 0f, endRadius);
        reveal.setDuration(500L);
        reveal.addListener(new AnimatorCallback(parent, 0, circle));
        reveal.addListener(new AlarmTextAnimationListener(this, titleResId, subtitle, revealColor));
        // Alpha starts at 0 so resultLayout stays invisible until fadeIn runs after the reveal.
        views.resultLayout.setAlpha(0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(views.resultLayout, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(300L);
        // With a subtitle, the announcement is the title, a space and the subtitle.
        String announcement = subtitle == null ? getString(titleResId) : getString(titleResId) + " " + subtitle;
        fadeIn.addListener(new AnimatorCallback(this, 1, announcement));
        AnimatorSet set = new AnimatorSet();
        // fadeIn starts when reveal ends, 500 ms and then 300 ms, for 800 ms in all.
        set.playSequentially(reveal, fadeIn);
        set.start();
    }

    @Override
    public void onDestroy() {
        // Drops every pending post on handler so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
        // actionReceiver is null when onCreate returned early. In that case nothing was registered
        // or bound, so there is nothing to undo.
        if (actionReceiver != null) {
            unregisterReceiver(actionReceiver);
            unregisterReceiver(screenReceiver);
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }
}
