/*
 * Holds an immutable stopwatch lap record: its sequence number, the time of that lap alone, and
 * the running total at its end. Two laps are equal only when all three values match.
 */
package com.lorvirio.clock.time.alarmclock.modelClass;

/**
 * One recorded stopwatch lap: its number, its own duration and the total at its end.
 */
public final class Lap {

    private final int mLapNumber;
    private final long mLapTime;
    private final long mAccumulatedTime;

    public Lap(int lapNumber, long lapTime, long accumulatedTime) {
        this.mLapNumber = lapNumber;
        this.mLapTime = lapTime;
        this.mAccumulatedTime = accumulatedTime;
    }

    public int getLapNumber() {
        return mLapNumber;
    }

    public long getLapTime() {
        return mLapTime;
    }

    public long getAccumulatedTime() {
        return mAccumulatedTime;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Lap)) {
            return false;
        }
        Lap lap = (Lap) o;
        return lap.mLapNumber == mLapNumber && lap.mLapTime == mLapTime && lap.mAccumulatedTime == mAccumulatedTime;
    }

    @Override
    public int hashCode() {
        // Hashing only the lap number stays consistent with equals, because equal laps always
        // share a number; laps with the same number but different times simply share a bucket.
        return mLapNumber;
    }
}
