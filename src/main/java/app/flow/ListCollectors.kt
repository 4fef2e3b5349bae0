package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Coroutine block for launch: the first read of the alarm list (ListHolder.syncList). */
class ListSyncCollector(private val holder: ListHolder, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = holder.syncList()
}

/** Reads the alarm list again (ListHolder.refreshList), e.g. after the store changed. */
class ListRefreshCollector(private val holder: ListHolder) {
    suspend operator fun invoke() = holder.refreshList()
}
