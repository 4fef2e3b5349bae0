package app.alarm.tasks

import widget.ListItemHolder
import widget.NotificationDelegateHelper
import compat.ColorResolver
import app.clock.AlarmAdapter
import app.clock.AlarmUtils
import app.alarm.settings.ActionClickListener
import work.WorkProcessor
import completion.CompletionSource
import android.app.NotificationManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Binder
import android.util.Log
import android.view.ViewGroup
import com.lorvirio.clock.time.alarmclock.R
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm
import com.google.android.material.snackbar.SnackbarContentLayout
import prefs.ViewBinder
import java.lang.ref.WeakReference
import work.state.WorkId

/**
 * Each constructor fixes mOpcode, and run casts mArgA and mArgB to the types that constructor
 * stored, so an opcode must never be paired with other argument types.
 */
class DispatchRunnable : Runnable {

    val mOpcode: Int
    val mBooleanArg: Boolean
    val mArgA: Any
    val mArgB: Any?

    constructor(processor: WorkProcessor, id: WorkId) {
        // mBooleanArg is always false for this opcode, so process is always called with false.
        mOpcode = 2
        mArgA = processor
        mArgB = id
        mBooleanArg = false
    }

    constructor(context: Context, booleanArg: Boolean, completionSource: CompletionSource<Void?>) {
        mOpcode = 0
        mArgA = context
        mBooleanArg = booleanArg
        mArgB = completionSource
    }

    constructor(enable: Boolean, adapter: AlarmAdapter, alarm: Alarm?) {
        mOpcode = 1
        mBooleanArg = enable
        mArgA = adapter
        mArgB = alarm
    }

    /**
     * Opcode 0 changes the notification delegate, opcode 1 shows the undo snackbar for a deleted
     * alarm, and any other opcode hands the id to the WorkProcessor.
     */
    override fun run() {
        when (mOpcode) {
            0 -> {
                val context = mArgA as Context
                @Suppress("UNCHECKED_CAST")
                val taskSource = mArgB as CompletionSource<Void?>
                // The finally block completes taskSource on every path, including the early return
                // for a foreign caller and any thrown exception, so waiters are never left
                // pending.
                try {
                    if (Binder.getCallingUid() != context.applicationInfo!!.uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.packageName)
                        return
                    }
                    // The initialized flag is written before the delegate is changed, and it is
                    // written even if that change then throws.
                    val prefs = ViewBinder.app(context).edit()
                    prefs.putBoolean("proxy_notification_initialized", true)
                    prefs.apply()
                    val notificationManager = context.getSystemService(NotificationManager::class.java)
                    if (mBooleanArg) {
                        NotificationDelegateHelper.clearNotificationDelegate(notificationManager)
                    } else if ("com.google.android.gms" == notificationManager!!.notificationDelegate) {
                        NotificationDelegateHelper.setNotificationDelegate(notificationManager)
                    }
                } finally {
                    taskSource.complete(null)
                }
            }

            1 -> {
                // Nothing is shown unless enabled and the alarm is non-null, since the undo action
                // needs the alarm.
                if (!mBooleanArg) {
                    return
                }
                val adapter = mArgA as AlarmAdapter
                val alarm = mArgB as Alarm?
                if (alarm == null) {
                    return
                }
                val context = adapter.context
                val view = adapter.view
                var snackbar: ListItemHolder? = null
                if (view != null) {
                    snackbar = ListItemHolder.make(view, context.getString(R.string.delete_customize_alarm), 0)
                    val tintList = ColorStateList.valueOf(ColorResolver.resolveColor(context, R.color.primary))
                    val snackbar1 = snackbar.view
                    snackbar1.backgroundTintList = tintList
                    val bottomSheetBehaviorCallback = ActionClickListener(adapter, 5, alarm)
                    snackbar.setAction(snackbar.context.getText(R.string.undo), bottomSheetBehaviorCallback)
                    val actionsColor = ColorResolver.resolveColor(context, R.color.accent)
                    (snackbar.view.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionsColor)
                    val textColor = ColorResolver.resolveColor(context, R.color.light_black)
                    (snackbar.view.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
                }
                if (snackbar != null) {
                    val aev = snackbar.view
                    val params = aev.layoutParams as ViewGroup.MarginLayoutParams
                    val left = params.leftMargin
                    val top = params.topMargin
                    val right = params.rightMargin
                    AlarmUtils.EMPTY_URI
                    // The bottom margin is 120 dp converted to pixels, for example 240 px at
                    // density 2.0. The existing left, top and right margins are kept.
                    val margins = (context.resources.displayMetrics.density * 120.0f).toInt()
                    params.setMargins(left, top, right, margins)
                    aev.layoutParams = params
                    WeakReference(snackbar)
                    snackbar.show()
                }
            }

            else -> {
                val processor = mArgA as WorkProcessor
                val id = mArgB as WorkId
                processor.process(id, mBooleanArg)
            }
        }
    }
}
