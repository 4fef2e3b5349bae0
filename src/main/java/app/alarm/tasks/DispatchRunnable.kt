/*
 * Shows an undo snackbar after an alarm is deleted. The one constructor sets opcode 1 and stores a
 * show flag, the handler that gives the context and parent view, and the deleted alarm; run does
 * nothing if the flag is false or the alarm is null. The snackbar is tinted, its action and
 * message colours set, and it is lifted above the bottom of the screen before it is shown.
 */
package app.alarm.tasks

import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import app.clock.AlarmUpdateHandler
import app.alarm.settings.ActionClickListener
import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import com.lorvirio.clock.time.alarmclock.R
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm
import com.google.android.material.snackbar.SnackbarContentLayout

class DispatchRunnable : Runnable {

    val mOpcode: Int
    val mBooleanArg: Boolean
    /**
     * Holds an AlarmUpdateHandler; kept as Any, and cast back inside run.
     */
    val mArgA: Any
    val mArgB: Any?


    constructor(enable: Boolean, adapter: AlarmUpdateHandler, alarm: Alarm?) {
        mOpcode = 1
        mBooleanArg = enable
        mArgA = adapter
        mArgB = alarm
    }

    /**
     * Opcode 1, the only one, shows the undo snackbar for a deleted alarm.
     */
    override fun run() {
        when (mOpcode) {

            1 -> {
                if (!mBooleanArg) {
                    return
                }
                val adapter = mArgA as AlarmUpdateHandler
                val alarm = mArgB as Alarm?
                if (alarm == null) {
                    return
                }
                val context = adapter.context
                val view = adapter.view
                var snackbar: Snackbar? = null
                // Without a parent view no snackbar is made and nothing is shown.
                if (view != null) {
                    snackbar = Snackbar.make(view, context.getString(R.string.delete_customize_alarm), Snackbar.LENGTH_LONG)
                    val tintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary))
                    val snackbarView = snackbar.view
                    snackbarView.backgroundTintList = tintList
                    // The undo action passes the deleted alarm back to the handler through
                    // ActionClickListener.
                    val undoListener = ActionClickListener(adapter, 5, alarm)
                    snackbar.setAction(snackbar.context.getText(R.string.undo), undoListener)
                    val actionsColor = ContextCompat.getColor(context, R.color.accent)
                    ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionsColor)
                    val textColor = ContextCompat.getColor(context, R.color.light_black)
                    ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
                }
                if (snackbar != null) {
                    val snackbarView = snackbar.view
                    val params = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
                    val left = params.leftMargin
                    val top = params.topMargin
                    val right = params.rightMargin
                    // 120 dp turned into pixels, e.g. density 2.0 gives 240 px of bottom margin;
                    // the other three margins stay as they were.
                    val margins = (context.resources.displayMetrics.density * 120.0f).toInt()
                    params.setMargins(left, top, right, margins)
                    snackbarView.layoutParams = params
                    snackbar.show()
                }
            }

        }
    }
}
