package app.alarm.editor

import android.os.SystemClock
import app.flow.AlarmListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * Coroutine block for the alarm tab's view lifecycle scope: hands every list the view model reads to
 * AlarmsFragment.updateAlarms, stamped with the time it arrived.
 */
class AlarmCollector(private val fragment: AlarmsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModel.value as AlarmListViewModel).listFlow.filterNotNull().collect {
            fragment.updateAlarms(it, SystemClock.elapsedRealtime())
        }
    }
}
