/*
 * Feeds the data model's timers into a RecyclerView, one row per timer. Every read goes through
 * getTimers, which copies the model's list and sorts it by timer state unless the sorting
 * preference is SORT_OPTION_0, so the item count, binding and the saved order all use that
 * ordering. As a TimerChangeListener it rebinds every row on any change and, on add or remove,
 * writes the comma-joined order to SharedPreferences under timerOrder. onCreateViewHolder looks up
 * each row view, and onBindViewHolder records the holder under its timer id before the holder's
 * bind draws the row.
 */
package app.alarm.list;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.viewbinding.ViewBindings;
import app.alarm.editor.TimerFragment;
import app.clock.AlarmUtils;
import app.clock.PreferencesManager;
import binding.TimerRowViews;
import app.alarm.DataModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import listener.TimerChangeListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvirio.clock.time.alarmclock.modelClass.Timer;

import java.util.ArrayList;

public final class TimerListAdapter extends RecyclerView.Adapter implements TimerChangeListener {

    /**
     * Set on attach and reset to null on detach, so it is null whenever the adapter is not
     * attached.
     */
    public RecyclerView recyclerView;

    public final Context context;

    public final SharedPreferences prefs;

    public final TimerFragment timerFragment;

    public final LayoutInflater inflater;

    public final PreferencesManager preferencesManager;

    /**
     * Maps a timer id to the holder that last bound it; within this class entries are removed only
     * in timerRemoved, so a recycled holder can still sit under an earlier id.
     */
    public final ArrayMap holders = new ArrayMap(0);

    public TimerListAdapter(AppCompatActivity activity, SharedPreferences sharedPreferences, TimerFragment timerFragment) {
        this.context = activity;
        this.prefs = sharedPreferences;
        this.timerFragment = timerFragment;
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(activity);
        this.inflater = layoutInflaterFrom;
        this.preferencesManager = new PreferencesManager(activity);
    }

    @Override
    public final void timerUpdated(Timer before, Timer after) {
        // An update rebinds all rows but, unlike add and remove, saves no order.
        notifyDataSetChanged();
    }

    @Override
    public final void timerRemoved(Timer timer) {
        Integer timerId = timer.getId();
        this.holders.remove(timerId);
        saveTimerOrder();
        notifyDataSetChanged();
    }

    @Override
    public final void timerAdded(Timer timer) {
        // The order is saved before notifying, from the list as getTimers returns it at that
        // moment.
        saveTimerOrder();
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Each call builds a fresh copied and possibly sorted list, so the count costs a full copy
        // and sort.
        return getTimers().size();
    }

    public final ArrayList getTimers() {
        // reads the data model's lazy instance holder
        ArrayList timers = (ArrayList) CollectionsKt.toMutableList(DataModel.dataModel().timerModel.getTimers());
        PreferencesManager preferencesManager = this.preferencesManager;
        // Any preference other than SORT_OPTION_0 sorts by the state comparator; SORT_OPTION_0
        // keeps the model's order.
        if (!Intrinsics.areEqual(preferencesManager.getTimerSortingPreference(), AlarmUtils.SORT_OPTION_0)) {
            CollectionsKt.sortWith(timers, Timer.Companion.createTimerStateComparator(this.context));
        }
        return timers;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimerViewHolder timerViewHolder = (TimerViewHolder) holder;
        // getTimers runs twice here and rebuilds the list each time; both calls index the same
        // position, so the holder is registered under the id of the timer it then binds.
        Integer timerId = ((Timer) getTimers().get(position)).getId();
        this.holders.put(timerId, timerViewHolder);
        Timer timer = (Timer) getTimers().get(position);
        // Stored so that the holder's getTimer can look the timer up by id instead of by position.
        timerViewHolder.timerId = timer.getId();
        ((TextView) timerViewHolder.binding.totalText).setText(timer.getTotalDuration());
        int ordinal = timer.getState().ordinal();
        LottieAnimationView lottieAnimationView = (LottieAnimationView) timerViewHolder.binding.dummyLottie;
        int layerType;
        // Only the state with ordinal 0 animates, with layer type 2 (View.LAYER_TYPE_HARDWARE);
        // every other state pauses the animation and drops to type 0 (View.LAYER_TYPE_NONE).
        if (ordinal != 0) {
            layerType = 0;
            lottieAnimationView.pauseAnimation();
        } else {
            lottieAnimationView.playAnimation();
            layerType = 2;
        }
        lottieAnimationView.setLayerType(layerType, null);
        timerViewHolder.bind();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params
        // without adding it; the RecyclerView adds the row later.
        View row = this.inflater.inflate(2131558492, parent, false);
        // missingId is advanced to each id just before that id is looked up, so when a lookup
        // returns null it names the first view absent from the row.
        int missingId = 2131362044;
        LottieAnimationView dummyLottie = (LottieAnimationView) ViewBindings.findChildViewById(row, 2131362044);
        if (dummyLottie != null) {
            missingId = 2131362106;
            // The guideline is only checked for presence and is not kept in the binding.
            if (((Guideline) ViewBindings.findChildViewById(row, 2131362106)) != null) {
                missingId = 2131362156;
                TextView labelText = (TextView) ViewBindings.findChildViewById(row, 2131362156);
                if (labelText != null) {
                    missingId = 2131362227;
                    ImageView moreOption = (ImageView) ViewBindings.findChildViewById(row, 2131362227);
                    if (moreOption != null) {
                        missingId = 2131362332;
                        RelativeLayout stopTimerLayout = (RelativeLayout) ViewBindings.findChildViewById(row, 2131362332);
                        if (stopTimerLayout != null) {
                            missingId = 2131362333;
                            ImageView playButton = (ImageView) ViewBindings.findChildViewById(row, 2131362333);
                            if (playButton != null) {
                                missingId = 2131362360;
                                RelativeLayout restartLayout = (RelativeLayout) ViewBindings.findChildViewById(row, 2131362360);
                                if (restartLayout != null) {
                                    missingId = 2131362469;
                                    ImageView restartButton = (ImageView) ViewBindings.findChildViewById(row, 2131362469);
                                    if (restartButton != null) {
                                        missingId = 2131362476;
                                        ConstraintLayout stoppedTimerLayout = (ConstraintLayout) ViewBindings.findChildViewById(row, 2131362476);
                                        if (stoppedTimerLayout != null) {
                                            missingId = 2131362526;
                                            TextView remainingText = (TextView) ViewBindings.findChildViewById(row, 2131362526);
                                            if (remainingText != null) {
                                                missingId = 2131362531;
                                                ConstraintLayout timerRunningLayout = (ConstraintLayout) ViewBindings.findChildViewById(row, 2131362531);
                                                if (timerRunningLayout != null) {
                                                    missingId = 2131362534;
                                                    TextView totalText = (TextView) ViewBindings.findChildViewById(row, 2131362534);
                                                    if (totalText != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // the inflated root itself is cast to
                                                        // ConstraintLayout.
                                                        TimerRowViews timerRowViews = new TimerRowViews(0);
                                                        timerRowViews.root = (ConstraintLayout) row;
                                                        timerRowViews.dummyLottie = dummyLottie;
                                                        timerRowViews.labelText = labelText;
                                                        timerRowViews.moreOption = moreOption;
                                                        timerRowViews.stopTimerLayout = stopTimerLayout;
                                                        timerRowViews.playButton = playButton;
                                                        timerRowViews.restartLayout = restartLayout;
                                                        timerRowViews.restartButton = restartButton;
                                                        timerRowViews.stoppedTimerLayout = stoppedTimerLayout;
                                                        timerRowViews.remainingText = remainingText;
                                                        timerRowViews.timerRunningLayout = timerRunningLayout;
                                                        timerRowViews.totalText = totalText;
                                                        return new TimerViewHolder(this, timerRowViews);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the more-option image is absent, missingId still holds its id and the
        // message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(row.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public final void saveTimerOrder() {
        // The saved order is the displayed one, so with sorting on it records the sorted order,
        // not the model's.
        ArrayList timers = getTimers();
        SharedPreferences.Editor editorEdit = this.prefs.edit();
        if (timers.isEmpty()) {
            // An empty list removes the key rather than storing an empty string.
            editorEdit.remove("timerOrder");
        } else {
            // A limit of -1 means no truncation, so the "..." marker is never added; for three
            // timers whose TimerIdMapper results are a, b and c, the stored value is a,b,c.
            editorEdit.putString("timerOrder", CollectionsKt.joinToString(timers, ",", "", "", -1, "...", new TimerIdMapper()));
        }
        // apply commits the edit in memory at once and writes it to disk in the background.
        editorEdit.apply();
    }

    /** Rebinds every row, e.g. after a timer's length was edited. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
