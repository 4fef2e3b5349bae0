package app.alarm

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import app.clock.DebugLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import work.state.WorkHolder

/**
 * Any failure here, including holder.first not being a Context, ends in the fallback on the main
 * thread instead of applyRingtoneTitle.
 */
suspend fun loadRingtoneTitle(holder: WorkHolder, uri: Uri, title: Ref.ObjectRef<String>) {
    try {
        val context = holder.first as Context

        val ringtone = RingtoneManager.getRingtone(context, uri)
        val ringtoneTitle = ringtone?.getTitle(context)
        if (ringtoneTitle != null) {
            // Set before the main-thread hand-off, which reads the title through this same ref.
            title.element = ringtoneTitle
        } else {
            // No ringtone or no title: use the default name
            title.element = context.getString(R.string.alarm_sound_default)
        }
        // Hand the loaded title over on the main thread
        withContext(Dispatchers.Main) {
            applyRingtoneTitle(holder, uri, title)
        }
    } catch (e: Exception) {
        DebugLog.logError("Error loading ringtone title", e)
        withContext(Dispatchers.Main) {
            applyRingtoneFallback(holder, uri)
        }
    }
}
