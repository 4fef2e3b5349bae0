package com.lorvirio.clock.time.alarmclock.modelClass;

/** One row of the "which alarm to dismiss" list. */
public final class AlarmSelection {
    private final Alarm alarm;

    public AlarmSelection(Alarm alarm) {
        this.alarm = alarm;
    }

    public Alarm getAlarm() {
        return alarm;
    }
}
