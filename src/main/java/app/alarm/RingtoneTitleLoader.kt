package app.alarm

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import app.clock.DebugLog
import com.lorvirio.clock.time.alarmclock.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.RingtoneModel

/**
 * Any failure here, including holder.context not being a Context, ends in the fallback on the main
 * thread instead of applyRingtoneTitle.
 */
suspend fun loadRingtoneTitle(holder: RingtoneModel, uri: Uri, title: Ref.ObjectRef<String>) {
    try {
        val context = holder.context as Context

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

/** Starts loadRingtoneTitle off the main thread; the Java entry point used by RingtoneModel. */
fun launchRingtoneTitleLoad(holder: RingtoneModel, uri: Uri, title: Ref.ObjectRef<String>) {
    CoroutineScope(Dispatchers.IO).launch { loadRingtoneTitle(holder, uri, title) }
}

/** Keeps the loaded title in the holder's title cache (titleCache). */
@Suppress("UNCHECKED_CAST")
fun applyRingtoneTitle(holder: RingtoneModel, uri: Uri, title: Ref.ObjectRef<String>) {
    (holder.titleCache as MutableMap<Any?, Any?>)[uri] = title.element
}

/** Caches the default sound name for a ringtone whose title could not be read. */
@Suppress("UNCHECKED_CAST")
fun applyRingtoneFallback(holder: RingtoneModel, uri: Uri) {
    val context = holder.context as? Context ?: return
    (holder.titleCache as MutableMap<Any?, Any?>)[uri] = context.getString(R.string.alarm_sound_default)
}
