package app.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Collector that refreshes list data and updates state flow
suspend fun AlarmListViewModel.refreshList() {
    // Fetches again if listFlow changed meanwhile, so newer values are not overwritten.
    do {
        val prev = listFlow.value
        val next = withContext(Dispatchers.IO) {
            repository.fetchList()
        }
    } while (!listFlow.compareAndSet(prev, next))
}
