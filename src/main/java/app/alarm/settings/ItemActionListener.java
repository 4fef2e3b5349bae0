/*
 * Handles clicks for several screens, choosing a branch by action. Action 0 scores the rating
 * dialog's stars. Action 1 turns an alarm on or off. Action 2 selects a preference row. Action 3
 * confirms the alarm label dialog and action 4 the timer label dialog. Any other value deletes a
 * timer. Branches 4 and the default fetch the shared DataModel and its timerModel, and the three
 * dialog branches dismiss the Dialog passed as extra.
 */
package app.alarm.settings;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import app.alarm.DataModel;
import app.alarm.TimerModel;
import app.alarm.editor.TimerFragment;
import app.alarm.editor.AlarmToggleAction;
import app.alarm.editor.AlarmsFragment;
import app.alarm.list.AlarmAdapter;
import app.alarm.list.AlarmViewHolder;
import app.alarm.list.PrefAdapter;
import app.alarm.list.PrefViewHolder;
import app.clock.AlarmUtils;
import app.clock.MainActivityCompanion;
import app.clock.PreferencesManager;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.fragments.AddAlarmFragment;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;
import com.lorvirio.clock.time.alarmclock.modelClass.PreferenceModelClass;
import com.lorvirio.clock.time.alarmclock.modelClass.Timer;

import app.databinding.LabelDialogBinding;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One click listener shared by several screens. `action` picks the branch, and each branch casts
 * holder, payload and extra to its own types, so callers must pass exactly the objects that
 * branch expects.
 */
public final class ItemActionListener implements View.OnClickListener{

    public final int action;

    public final Object holder;
    public final Object payload;
    public final Object extra;

    /**
     * Whatever the last argument is, this constructor always fixes action at 2.
     */
    public ItemActionListener(PrefViewHolder holder, PrefAdapter payload, PreferenceModelClass extra, int ignored) {
        this.action = 2;
        this.holder = holder;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * holder, payload and extra must match the casts of the branch selected by action, or
     * onClick throws ClassCastException.
     */
    public ItemActionListener(Object holder, Object payload, Object extra,int action) {
        this.action = action;
        this.holder = holder;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {

        switch (action){

            case 0:{
                MainActivityCompanion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(view, "view");
                // Each star's tag must hold its 1-based rating as a decimal string, or parseInt
                // throws NumberFormatException. For example, tag "3" stores 3, and the loop fills
                // stars 0, 1 and 2 and blanks stars 3 and 4.
                int rating = Integer.parseInt(view.getTag().toString());
                ((AtomicInteger) holder).set(rating);
                ImageView[] stars = (ImageView[]) this.payload;
                // Fill the stars up to the tapped one
                for (int i2 = 0; i2 < stars.length; i2++) {
                    stars[i2].setImageResource(i2 < rating ? R.drawable.star_fill : R.drawable.star_blank);
                }
                // payload needs at least five stars. The fifth one bounces for ratings 1 to 4, and
                // its animation is cleared at 5.
                View lastStar = stars[4];

                Intrinsics.checkNotNullExpressionValue(lastStar, "get(...)");
                // extra serves as the Context for loading the animation, so for action 0 it must
                // be a MainActivity.
                Animation animation = AnimationUtils.loadAnimation((MainActivity) this.extra, R.anim.bounce);
                if (rating < 5) {
                    lastStar.startAnimation(animation);
                } else {
                    lastStar.clearAnimation();
                }
                break;
            }
            case 1:{
                AlarmAdapter adapter = ((AlarmAdapter) this.holder);
                AlarmsFragment fragment = adapter.fragment;
                AlarmViewHolder viewHolder = (AlarmViewHolder) this.payload;
                // The item and the position both come from getBindingAdapterPosition at click
                // time, not at bind time, so they follow the row even after earlier rows were
                // inserted or removed.
                Object item = adapter.getItem(viewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "access$getItem(...)");

                Alarm alarm = (Alarm) item;
                // The new state is the inverse of the alarm passed as extra. The alarm acted on
                // is re-read from the adapter at the holder's current position.
                boolean newEnabled = !((Alarm) this.extra).getEnabled();
                int position = viewHolder.getBindingAdapterPosition();
                ImageView imageView = viewHolder.binding.toggleView;
                Intrinsics.checkNotNullExpressionValue(imageView, "onoff");
                // If the overlay check passes, the fragment toggles the alarm at once. Otherwise
                // the change runs as an AlarmToggleAction on DataModel's task runner, which also
                // gets the toggle image view.
                if (AlarmUtils.canShowAlarmOverlay(fragment.requireActivity())) {
                    fragment.toggleAlarm(alarm, newEnabled, position);
                } else {
                    MainActivityCompanion companion = MainActivity.Companion;
                    DataModel.getTaskRunner().submit(new AlarmToggleAction(fragment, alarm, newEnabled, position, imageView, 0));
                }

                break;
            }
            case 2:{
                PrefViewHolder viewHolder = (PrefViewHolder) this.holder;
                ((ImageView) viewHolder.binding.extra).setImageResource(R.drawable.unchecked);
                TextView titleView = (TextView) viewHolder.binding.label;
                PrefAdapter prefAdapter = (PrefAdapter) this.payload;
                titleView.setTextColor(ResourcesCompat.getColor(prefAdapter.activity.getResources(), R.color.af_maincolor, prefAdapter.activity.getTheme()));
                int position = viewHolder.getBindingAdapterPosition();
                prefAdapter.selectedValue = ((PreferenceModelClass) prefAdapter.items.get(position)).getPrefValue();
                // The old position has to be read before selectedPosition is overwritten two lines
                // down, or the old row would not be refreshed. For example, when the selection
                // moves from 2 to 5, row 2 and then row 5 are each rebound once.
                int previousPosition = prefAdapter.selectedPosition;
                prefAdapter.notifyItemRangeChanged(previousPosition, 1, null);
                prefAdapter.notifyItemRangeChanged(prefAdapter.selectedPosition = viewHolder.getBindingAdapterPosition(), 1, null);
                // The chosen value reaches other code only through prefAdapter.selectedValue.
                // extra is only null-checked here, and the only call on listener is getClass.
                Intrinsics.checkNotNull((PreferenceModelClass) this.extra);
                prefAdapter.listener.getClass();
                break;
            }
            case 3:{
                // holder is the label dialog's binding. The text stays untrimmed when it is kept,
                // so "  Gym " is stored with its spaces, and only text that is blank after
                // trimming counts as empty.
                String labelText = ((EditText) ((LabelDialogBinding) this.holder).labelInput).getText().toString();
                // When the text is empty after StringsKt.trim, the placeholder label is shown dimmed in
                // the default typeface, and the fragment's label is cleared.
                if (StringsKt.trim(labelText).toString().length() == 0) {
                    ((AddAlarmFragment) this.payload).label = "";
                    ((AddAlarmFragment) this.payload).getBinding().labelText.setText(((AddAlarmFragment) this.payload).requireActivity().getString(R.string.set_label));
                    ((AddAlarmFragment) this.payload).getBinding().labelText.setTypeface(Typeface.DEFAULT);
                    ((AddAlarmFragment) this.payload).getBinding().labelText.setAlpha(0.63f);
                } else {
                    ((AddAlarmFragment) this.payload).getBinding().labelText.setText(labelText);
                    ((AddAlarmFragment) this.payload).label = labelText;
                }
                ((Dialog) this.extra).dismiss();
                break;
            }
            case 4:{
                String labelText = ((EditText) ((LabelDialogBinding) this.holder).labelInput).getText().toString();
                // timerModel is read only after DataModel.init(). If it is still null, Kotlin's
                // uninitialized-property exception is thrown for mTimerModel before the dialog is
                // dismissed, so the dialog stays open.
                Lazy instanceLazy = DataModel.lazyInstance;
                DataModel dataModel = DataModel.getDataModel();
                Timer timer = (Timer) this.payload;
                Intrinsics.checkNotNullParameter(timer, "timer");
                Intrinsics.checkNotNullParameter(labelText, "label");
                DataModel.init();
                TimerModel timerModel = dataModel.timerModel;
                if (timerModel != null) {
                    // What gets stored is the result of setLabel, with the label taken straight
                    // from the input and not trimmed, unlike the alarm branch.
                    timerModel.updateTimer(timer.setLabel(labelText));
                    ((Dialog) this.extra).dismiss();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTimerModel");
                    throw null;
                }
            }
            default:{
                Lazy instanceLazy = DataModel.lazyInstance;
                DataModel dataModel = DataModel.getDataModel();
                // Here holder is the Timer and payload the TimerFragment, whereas action 4 takes
                // the Timer as payload.
                Timer timer = (Timer) this.holder;
                Intrinsics.checkNotNullParameter(timer, "timer");
                DataModel.init();
                TimerModel timerModel = dataModel.timerModel;
                if (timerModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTimerModel");
                    throw null;
                }
                // The timer is deleted, then the ringing or the running-timers notification is refreshed.
                timerModel.removeTimer(timer);
                // The expired check runs on the timer object after removeTimer. An expired timer
                // refreshes the heads-up notification, and any other refreshes the regular one.
                if (timer.isExpired()) {
                    timerModel.updateHeadsUpNotification();
                } else {
                    timerModel.updateNotification();
                }
                TimerFragment editorState = (TimerFragment) this.payload;
                // preferencesLazy is resolved on first access, and a 50 ms vibration happens only
                // when the timer-vibrate preference is on.
                if (((PreferencesManager) editorState.preferencesLazy.getValue()).isTimerVibrateEnabled()) {
                    AlarmUtils.vibrate(editorState.requireActivity(), 50L);
                }
                ((Dialog) this.extra).dismiss();
                // The whole list is rebound after the dialog closes, and saveAndClose runs last.
                editorState.getAdapter().notifyDataSetChanged();
                editorState.saveAndClose();
                break;
            }
        }
    }
}
