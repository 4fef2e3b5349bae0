/*
 * Shows the alarms passed in the launch intent as a list and, when one is tapped, runs an
 * AlarmActionTask for it on a background thread and then closes. The alarm list and the requested
 * action live in the companion object, so they are shared across instances and reset by each
 * onCreate.
 */
package com.lorvirio.clock.time.alarmclock.activity

import app.alarm.list.AlarmSelectionAdapter
import android.app.ListActivity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ListView
import com.lorvirio.clock.time.alarmclock.R
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm
import com.lorvirio.clock.time.alarmclock.modelClass.AlarmSelection
import common.AlarmActionTask
import app.alarm.settings.DispatchClickListener
import java.util.ArrayList
import java.util.concurrent.Executors

class SelectionActivity : ListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_selection)
        findViewById<Button>(R.id.dismiss).setOnClickListener(
            DispatchClickListener(
                3, this))
        // The alarms extra is required. The !! below throws if it is missing.
        val parcelables =
            intent.getParcelableArrayExtra("com.lorvirio.clock.time.alarmclock.EXTRA_ALARMS")
        // selectedAction becomes -1 when the caller passes no action.
        selectedAction =
            intent.getIntExtra("com.lorvirio.clock.time.alarmclock.EXTRA_ACTION", -1)

        // The list is static and outlives earlier instances, so it is cleared before the new
        // alarms are added.
        alarmSelections.clear()
        for (parcelable in parcelables!!) {
            alarmSelections.add(AlarmSelection(parcelable as Alarm))
        }

        // The adapter is built on the same static list, so the rows show exactly the alarms loaded
        // above.
        listAdapter = AlarmSelectionAdapter(this, R.layout.alarm_item, alarmSelections)

    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)
        // The alarm is looked up with the row id converted to an int index, not with position.
        // Each element is non-null, since onCreate fills the list with new AlarmSelection objects
        // only.
        val selectedAlarm = alarmSelections[id.toInt()]!!.getAlarm()
        // The task runs on its own thread, and the activity finishes without waiting for it. The
        // executor's thread ends once the task is done.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(
            AlarmActionTask(
                selectedAlarm,
                1, this
            )
        )
        // shutdown accepts no further tasks but lets the submitted task finish.
        executor.shutdown()
        finish()
    }

    companion object {
        // Alarms offered for selection
        @JvmField
        val alarmSelections: ArrayList<AlarmSelection?> = ArrayList<AlarmSelection?>()

        // Action requested by the caller
        @JvmField
        var selectedAction: Int = 0
    }
}
