package app.flow

import android.app.Application
import android.content.ContentResolver
import android.database.ContentObserver
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm
import content.ContentWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The alarm list's view model. listFlow holds the last list read from the store (null until the
 * first read); contentWatcher keeps the observer the fragment registers, removed when the model is
 * cleared.
 */
class AlarmListViewModel(application: Application) : AndroidViewModel(application) {
    val repository = Repository(application.contentResolver)
    val listFlow = MutableStateFlow<List<Alarm>?>(null)

    @JvmField
    val contentWatcher = ContentWatcher(application)

    /** The scope refreshes run in (the model's own). */
    val lifecycleScope: CoroutineScope
        get() = viewModelScope

    override fun onCleared() {
        val observer = contentWatcher.observer as ContentObserver? ?: return
        getApplication<Application>().contentResolver.unregisterContentObserver(observer)
    }

    class Repository(private val resolver: ContentResolver) {
        fun fetchList(): List<Alarm> = Alarm.getAlarms(resolver, null)
    }
}
