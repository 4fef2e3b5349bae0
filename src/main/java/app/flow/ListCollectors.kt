package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Coroutine block for launch: the first read of the alarm list (AlarmListViewModel.syncList). */
class ListSyncCollector(private val holder: AlarmListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = holder.syncList()
}

/** Reads the alarm list again (AlarmListViewModel.refreshList), e.g. after the store changed. */
class ListRefreshCollector(private val holder: AlarmListViewModel) {
    suspend operator fun invoke() = holder.refreshList()
}
