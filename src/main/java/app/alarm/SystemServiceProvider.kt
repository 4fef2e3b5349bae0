/*
 * Supplies a system service on demand from a TimerModel's context, choosing the alarm or
 * notification manager by the kind fixed at construction.
 */
package app.alarm

import android.app.AlarmManager
import android.content.Context

class SystemServiceProvider(
    private val owner: TimerModel,
    private val kind: Int
) : () -> Any {
    /**
     * Looks the service up again on every call, because this class keeps no cached result.
     */
    override fun invoke(): Any {
        // Kind 0 yields the AlarmManager; every other kind the NotificationManagerCompat.
        return when (kind) {
            0 -> owner.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            else -> androidx.core.app.NotificationManagerCompat.from(owner.context)
        }
    }
}
