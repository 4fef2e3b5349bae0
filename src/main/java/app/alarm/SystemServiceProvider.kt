package app.alarm

import android.app.AlarmManager

class SystemServiceProvider(
    private val owner: TimerModel,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Kind 0 yields the AlarmManager; every other kind goes to G.J_2.
        return when (kind) {
            0 -> owner.context.getSystemService("alarm") as AlarmManager
            else -> androidx.core.app.NotificationManagerCompat.from(owner.context)
        }
    }
}
