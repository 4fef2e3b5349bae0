package app.alarm.list;

import android.util.Log;

import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;
import com.lorvirio.clock.time.alarmclock.modelClass.City;
import com.lorvirio.clock.time.alarmclock.modelClass.Lap;

import kotlin.jvm.internal.Intrinsics;
import recycler.DiffItemCallback;

/**
 * Diff callback shared by several lists: kind 0 compares alarms, 2 compares laps,
 * 1 and any other kind compare cities.
 */
public final class ModelDiffCallback extends DiffItemCallback {

    /**
     * Chosen by the caller: CityAdapter passes 1. Only kinds 0 and 2 select a model other than
     * City, so a wrong kind fails with a cast error, not a silent mismatch.
     */
    public final int kind;

    public ModelDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override // recycler.DiffItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Intrinsics.areEqual((Alarm) obj, (Alarm) obj2);
            case 1:
                return Intrinsics.areEqual((City) obj, (City) obj2);
            case 2:
                return Intrinsics.areEqual((Lap) obj, (Lap) obj2);
            default:
                return Intrinsics.areEqual((City) obj, (City) obj2);
        }
    }

    @Override // recycler.DiffItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Alarm alarm = (Alarm) obj;
                Alarm alarm2 = (Alarm) obj2;
                StringBuilder message = new StringBuilder("areItemsTheSame: oldId=");
                message.append(alarm.getId());
                message.append(", newId=");
                message.append(alarm2.getId());
                message.append(", result=");
                message.append(alarm.getId() == alarm2.getId());
                Log.d("AlarmAdapter", message.toString());
                // Alarms count as the same item only when their ids match. Every comparison is
                // also logged at debug level under the "AlarmAdapter" tag.
                return alarm.getId() == alarm2.getId();
            case 1:
                City city = (City) obj;
                City city2 = (City) obj2;
                return Intrinsics.areEqual(city.getId(), city2.getId());
            case 2:
                Lap lap = (Lap) obj;
                Lap lap2 = (Lap) obj2;
                // Laps are matched by lap number alone, so two laps with equal numbers are treated
                // as one item even if their times differ.
                return lap.getLapNumber() == lap2.getLapNumber();
            default:
                City city3 = (City) obj;
                City city4 = (City) obj2;
                return Intrinsics.areEqual(city3.getId(), city4.getId());
        }
    }

    @Override // recycler.DiffItemCallback
    public Object getChangePayload(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Alarm alarm = (Alarm) obj;
                Alarm alarm2 = (Alarm) obj2;
                // A new time needs the full rebind (no payload); the bits below would leave it stale.
                if (alarm.getHour() != alarm2.getHour() || alarm.getMinutes() != alarm2.getMinutes()) {
                    return null;
                }
                // Bit flags: 1 = enabled state, 2 = repeat days, 4 = label changed
                int flags = alarm.getEnabled() != alarm2.getEnabled() ? 1 : 0;
                if (!Intrinsics.areEqual(alarm.getDaysOfWeek(), alarm2.getDaysOfWeek())) {
                    flags |= 2;
                }
                if (!Intrinsics.areEqual(alarm.getLabel(), alarm2.getLabel())) {
                    flags |= 4;
                }
                // Null when none of the three tracked fields differ, for example when only the
                // hour changed. A toggled alarm that also got a new label yields 1 | 4 = 5.
                if (flags != 0) {
                    return Integer.valueOf(flags);
                }
                return null;
            default:
                // Cities and laps send no custom payload and defer to the base class.
                return super.getChangePayload(obj, obj2);
        }
    }
}
