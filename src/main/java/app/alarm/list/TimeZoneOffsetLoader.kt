package app.alarm.list

import app.clock.AlarmUtils
import com.lorvirio.clock.time.alarmclock.modelClass.City
import java.util.TimeZone
import kotlin.math.abs
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the time zone offset description for a city and hands it to the main thread.
 * The city's time zone is resolved from its ID and compared with the device's current offset
 * so the UI can display whether that city is ahead of or behind the local time.
 */
internal suspend fun CityListAdapter.loadTimeZoneOffset(
    city: City,
    holder: CityClockViewHolder
) {
    val local = TimeZone.getDefault()
    val remote = TimeZone.getTimeZone(city.timeZone.id)
    val now = System.currentTimeMillis()
    // The offset is taken at this instant, so a daylight-saving shift in either zone counts.
    // Remote +5:30 and local +1:00 give 16,200,000 ms, so hours is 4 and minutes is 30.
    val diffMillis = remote.getOffset(now) - local.getOffset(now)
    val hours = (diffMillis / java.util.concurrent.TimeUnit.HOURS.toMillis(1)).toInt()
    // Integer division truncates toward zero, so hours and minutes share a sign. -5,400,000 ms
    // gives -1 and -30.
    val minutes = (diffMillis / java.util.concurrent.TimeUnit.MINUTES.toMillis(1) % 60).toInt()
    val hasPartialHour = diffMillis % java.util.concurrent.TimeUnit.HOURS.toMillis(1) != 0L
    val isAhead = hours > 0 || (hours == 0 && minutes > 0)
    val hasDifference = hours != 0 || hasPartialHour
    val currentContext = this.context
    val newText =
        if (hasPartialHour && hours != 0) {
            currentContext.getString(
                if (isAhead) 2132017952 else 2132017953,
                AlarmUtils.formatQuantity(
                    context = currentContext,
                    res = 2131886084,
                    quantity = abs(hours)
                ),
                AlarmUtils.formatQuantity(currentContext, 2131886086, abs(minutes))
            )
        } else {
            // A gap under an hour shows minutes only. A whole-hour gap, including zero, shows
            // hours.
            currentContext.getString(
                if (isAhead) 2132017954 else 2132017955,
                AlarmUtils.formatQuantity(
                    context = currentContext,
                    res = 2131886083,
                    quantity = abs(hours)
                ).takeUnless { hasPartialHour }
                    ?: AlarmUtils.formatQuantity(currentContext, 2131886085, abs(minutes)))
        }
    // The label is applied on the main thread.
    withContext(Dispatchers.Main) {
        LabelUpdateCoroutine(holder, hasDifference, newText, this@loadTimeZoneOffset, null).invokeSuspend(Unit)
    }
}

/**
 * The coroutine block CityListAdapter launches per city row: runs loadTimeZoneOffset. The
 * continuation argument is unused; launch supplies its own.
 */
class TimeZoneOffsetLoader(
    val city: City,
    val adapter: CityListAdapter,
    val holder: CityClockViewHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { adapter.loadTimeZoneOffset(city, holder) }.startCoroutineUninterceptedOrReturn(completion)
}
