/*
 * Tells DiffUtil, through ListAdapter, how to match and compare the models of three lists, with
 * the list chosen by the kind given at construction. Identity is the id for alarms and cities and
 * the lap number for laps, while content equality uses each model's equals. For alarms only, a
 * changed item can be reported as a bit mask, so the row can update single parts instead of being
 * rebound in full.
 */
package app.alarm.list;

import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;
import com.lorvirio.clock.time.alarmclock.modelClass.Alarm;
import com.lorvirio.clock.time.alarmclock.modelClass.City;
import com.lorvirio.clock.time.alarmclock.modelClass.Lap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff callback shared by several lists: kind 0 compares alarms, 2 compares laps,
 * 1 and any other kind compare cities.
 */
public final class ModelDiffCallback extends DiffUtil.ItemCallback {

    public final int kind;

    public ModelDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override // DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                return Intrinsics.areEqual((Alarm) oldItem, (Alarm) newItem);
            case 1:
                return Intrinsics.areEqual((City) oldItem, (City) newItem);
            case 2:
                return Intrinsics.areEqual((Lap) oldItem, (Lap) newItem);
            default:
                return Intrinsics.areEqual((City) oldItem, (City) newItem);
        }
    }

    @Override // DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                Alarm oldAlarm = (Alarm) oldItem;
                Alarm newAlarm = (Alarm) newItem;
                // Every alarm identity check is logged at debug level, for example
                // "areItemsTheSame: oldId=3, newId=3, result=true".
                StringBuilder message = new StringBuilder("areItemsTheSame: oldId=");
                message.append(oldAlarm.getId());
                message.append(", newId=");
                message.append(newAlarm.getId());
                message.append(", result=");
                message.append(oldAlarm.getId() == newAlarm.getId());
                Log.d("AlarmAdapter", message.toString());
                return oldAlarm.getId() == newAlarm.getId();
            case 1:
                City oldCity = (City) oldItem;
                City newCity = (City) newItem;
                // City ids are compared with a null-aware equals, so two null ids count as the
                // same city.
                return Intrinsics.areEqual(oldCity.getId(), newCity.getId());
            case 2:
                Lap oldLap = (Lap) oldItem;
                Lap newLap = (Lap) newItem;
                // Laps match by number, so two laps with the same number are treated as one row;
                // areContentsTheSame then decides whether that row is redrawn.
                return oldLap.getLapNumber() == newLap.getLapNumber();
            default:
                City oldDefaultCity = (City) oldItem;
                City newDefaultCity = (City) newItem;
                return Intrinsics.areEqual(oldDefaultCity.getId(), newDefaultCity.getId());
        }
    }

    @Override // DiffUtil.ItemCallback
    public Object getChangePayload(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                Alarm oldAlarm = (Alarm) oldItem;
                Alarm newAlarm = (Alarm) newItem;
                // A new time needs the full rebind (no payload); the bits below would leave it stale.
                if (oldAlarm.getHour() != newAlarm.getHour() || oldAlarm.getMinutes() != newAlarm.getMinutes()) {
                    return null;
                }
                // Bit flags: 1 = enabled state, 2 = repeat days, 4 = label changed
                int flags = oldAlarm.getEnabled() != newAlarm.getEnabled() ? 1 : 0;
                if (!Intrinsics.areEqual(oldAlarm.getDaysOfWeek(), newAlarm.getDaysOfWeek())) {
                    flags |= 2;
                }
                if (!Intrinsics.areEqual(oldAlarm.getLabel(), newAlarm.getLabel())) {
                    flags |= 4;
                }
                // Only a non-zero mask is returned. For example, toggling enabled and changing the
                // label gives 1 | 4 = 5. When no tracked field changed, null is returned and
                // DiffUtil rebinds the row in full.
                if (flags != 0) {
                    return Integer.valueOf(flags);
                }
                return null;
            default:
                // Cities and laps use the base class payload, which is null, so their changed rows
                // are always rebound in full.
                return super.getChangePayload(oldItem, newItem);
        }
    }
}
