// Library-internal lines cut verbatim from src/main/java/app/alarm/tasks/DispatchRunnable.kt (first commit 048378c); not built.
// lines 4-4
import widget.NotificationDelegateHelper
// lines 9-11
import work.WorkProcessor
import completion.CompletionSource
import android.app.NotificationManager
// lines 14-15
import android.os.Binder
import android.util.Log
// lines 20-20
import prefs.ViewBinder
// lines 22-22
import work.state.WorkId
// lines 35-48
    constructor(processor: WorkProcessor, id: WorkId) {
        // Opcode 2 leads to the else branch of the dispatch, which hands the id and the flag to
        // the processor; this constructor always sets the flag to false.
        mOpcode = 2
        mArgA = processor
        mArgB = id
        mBooleanArg = false
    }

    /**
     * Opcode 0 configures the notification delegate and then completes the given source.
     */
    constructor(context: Context, booleanArg: Boolean, completionSource: CompletionSource<Void?>) {
        mOpcode = 0
        mArgA = context
        mBooleanArg = booleanArg
        mArgB = completionSource
    }
// lines 63-89
            0 -> {
                val context = mArgA as Context
                @Suppress("UNCHECKED_CAST")
                val taskSource = mArgB as CompletionSource<Void?>
                try {
                    // The uid check lets only calls made from the app's own uid through; any other
                    // caller is logged and dropped, and the finally block still completes the
                    // task.
                    if (Binder.getCallingUid() != context.applicationInfo!!.uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.packageName)
                        return
                    }
                    // Records that proxy setup ran before the delegate is changed.
                    val prefs = ViewBinder.app(context).edit()
                    prefs.putBoolean("proxy_notification_initialized", true)
                    prefs.apply()
                    val notificationManager = context.getSystemService(NotificationManager::class.java)
                    // True clears the delegate; false sets it only when the current delegate is
                    // the named package.
                    if (mBooleanArg) {
                        NotificationDelegateHelper.clearNotificationDelegate(notificationManager)
                    } else if ("com.google.android.gms" == notificationManager!!.notificationDelegate) {
                        NotificationDelegateHelper.setNotificationDelegate(notificationManager)
                    }
                } finally {
                    // Runs on the early return and on exceptions too, so waiters on the task are
                    // released.
                    taskSource.complete(null)
                }
            }
// lines 134-138
            else -> {
                val processor = mArgA as WorkProcessor
                val id = mArgB as WorkId
                processor.process(id, mBooleanArg)
            }
