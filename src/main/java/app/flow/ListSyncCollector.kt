package app.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches again until the new list replaces the value it was fetched against
suspend fun AlarmListViewModel.syncList() {
    do {
        val prev = listFlow.value
        // Each failed compareAndSet costs another full fetch on Dispatchers.IO.
        val next = withContext(Dispatchers.IO) { repository.fetchList() }
    } while (!listFlow.compareAndSet(prev, next))
}
