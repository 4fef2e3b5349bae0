/*
 * Reads the app's own versionName from PackageManager on the calling dispatcher, using an empty
 * string when it is null, then switches to the main dispatcher to show it in the settings
 * subtitle.
 */
package app.alarm.settings

import com.lorvirio.clock.time.alarmclock.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VersionLoader(private val activity: MainActivity) {
    suspend fun load() {
        val pm = activity.packageManager
        val name = activity.packageName
        val flags = 0
        val packageInfo = pm.getPackageInfo(name, flags)
        val versionName = packageInfo?.versionName ?: ""
        
        val dispatcher = Dispatchers.Main
        withContext(dispatcher) {
            activity.settingsBinding.subtitle.text = versionName
        }
    }
}
