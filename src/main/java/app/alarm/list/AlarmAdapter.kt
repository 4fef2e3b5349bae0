/*
 * Shows alarms in a RecyclerView list through ListAdapter, which diffs each submitted list with
 * the shared DIFF_CALLBACK. onCreateViewHolder inflates alarm_item, looks up each required child
 * view by ID, and wraps them in an AlarmItemBinding held by an AlarmViewHolder. A full bind sets
 * the card's transition name and then runs the holder's label, toggle, time, days and tomorrow
 * binders. A bind with a payload reads it as a bit mask and reruns only the matching binders.
 */
package app.alarm.list

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.alarm.editor.AlarmsFragment
import app.databinding.TimeBinding
import app.databinding.AlarmItemBinding
import com.lorvirio.clock.time.alarmclock.R
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm
import com.lorvirio.clock.time.alarmclock.views.AlarmTextTime
import com.apachat.swipereveallayout.core.SwipeLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

internal class AlarmAdapter(
    @JvmField val context: Context,
    @JvmField val fragment: AlarmsFragment
) : ListAdapter<Alarm, RecyclerView.ViewHolder>(@Suppress("UNCHECKED_CAST") (DIFF_CALLBACK as androidx.recyclerview.widget.DiffUtil.ItemCallback<Alarm>)) {
    /**
     * Created once in init from the constructor's context and reused for every row that
     * onCreateViewHolder inflates.
     */
    private val inflater: LayoutInflater


    companion object {
        /**
         * A single instance shared by every AlarmAdapter; the constructor passes it to
         * ListAdapter, cast to an ItemCallback of Alarm.
         */
        private val DIFF_CALLBACK: ModelDiffCallback = ModelDiffCallback(0)
    }

    init {
        this.inflater = LayoutInflater.from(context)
    }

    /** Public for the row listeners, which look their alarm up by position. */
    public override fun getItem(position: Int): Alarm = super.getItem(position)


    /**
     * Full bind: gives the card a transition name tied to the alarm's ID, then runs all five
     * binders in a fixed order.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val alarmHolder: AlarmViewHolder = holder as AlarmViewHolder
        Log.d("AlarmAdapter", "onBindViewHolder: ")
        val alarm: Alarm? = getItem(position)
        // For example, an alarm with ID 7 gets the transition name "transition_7", so each row's
        // card has a distinct name.
        ViewCompat.setTransitionName(alarmHolder.binding.cardView, "transition_" + alarm!!.getId())
        alarmHolder.bindLabel(alarm)
        alarmHolder.bindToggle(alarm)
        alarmHolder.bindTime(alarm)
        alarmHolder.bindDays(alarm)
        alarmHolder.bindTomorrow(alarm)
    }

    /**
     * Partial bind for rows whose change carried a payload; an empty payload list falls back to
     * the full bind.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        val alarmHolder: AlarmViewHolder = holder as AlarmViewHolder
        if (!payloads.isEmpty()) {
            // Only the first payload is read, and it must be an Int or the cast throws.
            val change = payloads[0] as Int
            // Bit 2 rebinds days and the tomorrow text. For example, a change of 6 (bits 2 and 4)
            // rebinds days, tomorrow and label.
            if ((change and 2) != 0) {
                alarmHolder.bindDays(getItem(position))
                alarmHolder.bindTomorrow(getItem(position))
            }
            // Bit 1 reruns all five binders but, unlike the full bind, leaves the transition name
            // as it was.
            if ((change and 1) != 0) {
                alarmHolder.bindToggle(getItem(position))
                alarmHolder.bindTime(getItem(position))
                alarmHolder.bindDays(getItem(position))
                alarmHolder.bindTomorrow(getItem(position))
                alarmHolder.bindLabel(getItem(position))
            }
            // Bit 4 rebinds only the label, so a change of 5 binds the label twice.
            if ((change and 4) != 0) {
                alarmHolder.bindLabel(getItem(position))
            }
        } else {
            // An empty payload list runs the full bind, including the transition name.
            this.onBindViewHolder(holder, position)
        }
    }

    /**
     * Binds views by hand: each lookup first stores its ID in id, so the exception at the end
     * names the first required view that was not found.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item: View = inflater.inflate(R.layout.alarm_item, parent, false)
        // Starts at the first lookup's ID, so the message names alarm_time_delete if that view is
        // missing.
        var id: Int = R.id.alarm_time_delete
        val alarmTimeDelete: View? = ViewBindings.findChildViewById(item, R.id.alarm_time_delete)
        if (alarmTimeDelete != null) {
            val timeBinding: TimeBinding =
                TimeBinding(5, alarmTimeDelete as AlarmTextTime)
            id = R.id.alarm_days_mode
            val alarmDaysMode: LinearLayout? =
                ViewBindings.findChildViewById(
                    item,
                    R.id.alarm_days_mode
                ) as LinearLayout?
            if (alarmDaysMode != null) {
                id = R.id.alarm_label
                val alarmLabel: MaterialTextView? =
                    ViewBindings.findChildViewById(item, R.id.alarm_label) as MaterialTextView?
                if (alarmLabel != null) {
                    id = R.id.alarm_timer_progress_container
                    // required by the layout, but not kept in the binding
                    if ((ViewBindings.findChildViewById(
                            item,
                            R.id.alarm_timer_progress_container
                        ) as LinearLayout?) != null
                    ) {
                        id = R.id.bcc_mode
                        val bccMode: LinearLayout? =
                            ViewBindings.findChildViewById(item, R.id.bcc_mode) as LinearLayout?
                        if (bccMode != null) {
                            id = R.id.cc_alarm_item
                            val ccAlarmItem: TextView? =
                                ViewBindings.findChildViewById(item, R.id.cc_alarm_item) as TextView?
                            if (ccAlarmItem != null) {
                                id = R.id.day_bg
                                val dayBg: MaterialCardView? =
                                    ViewBindings.findChildViewById(item, R.id.day_bg) as MaterialCardView?
                                if (dayBg != null) {
                                    id = R.id.delete_itemm
                                    val deleteItemm: ImageView? =
                                        ViewBindings.findChildViewById(
                                            item,
                                            R.id.delete_itemm
                                        ) as ImageView?
                                    if (deleteItemm != null) {
                                        // The inflated root itself must be a SwipeLayout. It is
                                        // passed twice to AlarmItemBinding, as the root and again
                                        // as a later argument.
                                        val root: SwipeLayout =
                                            item as SwipeLayout
                                        id = R.id.tomorrow
                                        val tomorrow: MaterialTextView? =
                                            ViewBindings.findChildViewById(item, R.id.tomorrow) as MaterialTextView?
                                        if (tomorrow != null) {
                                            val binding: AlarmItemBinding =
                                                AlarmItemBinding(
                                                    root,
                                                    timeBinding,
                                                    alarmDaysMode,
                                                    alarmLabel,
                                                    bccMode,
                                                    ccAlarmItem,
                                                    dayBg,
                                                    deleteItemm,
                                                    root,
                                                    tomorrow
                                                )
                                            // The holder keeps this adapter and the binding, and
                                            // it is returned only once every lookup has found its
                                            // view.
                                            return AlarmViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into its full
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + item.getResources()
            .getResourceName(id))
    }
}
