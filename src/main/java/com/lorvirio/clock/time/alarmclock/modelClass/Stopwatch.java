/*
 * Models a stopwatch as an immutable value of state, last start instant and accumulated time.
 * start, pause and reset return new instances or this one. While running, the live total comes
 * from SystemClock.elapsedRealtime, so it keeps counting across sleep and is unaffected by
 * wall-clock changes.
 */
package com.lorvirio.clock.time.alarmclock.modelClass;

import android.os.SystemClock;

/**
 * An immutable stopwatch. Every change returns a new instance.
 */
public final class Stopwatch {

    public enum State { RESET, RUNNING, PAUSED }

    /**
     * Long.MIN_VALUE marks "no start instant"; the start time is read only while the state is
     * RUNNING.
     */
    public static final Stopwatch RESET_STOPWATCH = new Stopwatch(State.RESET, Long.MIN_VALUE, 0L);

    private final State mState;
    private final long mLastStartTime;
    private final long mAccumulatedTime;

    public Stopwatch(State state, long lastStartTime, long accumulatedTime) {
        this.mState = state;
        this.mLastStartTime = lastStartTime;
        this.mAccumulatedTime = accumulatedTime;
    }

    public State getState() {
        return mState;
    }

    public long getLastStartTime() {
        return mLastStartTime;
    }

    public long getAccumulatedTime() {
        return mAccumulatedTime;
    }

    public boolean isReset() {
        return mState == State.RESET;
    }

    public boolean isPaused() {
        return mState == State.PAUSED;
    }

    public boolean isRunning() {
        return mState == State.RUNNING;
    }

    /** Total elapsed time, including the running stretch since the last start. */
    public long getTotalTime() {
        if (mState != State.RUNNING) {
            return mAccumulatedTime;
        }
        // For example, with 5,000 ms accumulated, a start at 10,000 and now at 13,000, the total
        // is 8,000. The max keeps a start instant later than now from subtracting time.
        return mAccumulatedTime + Math.max(0L, SystemClock.elapsedRealtime() - mLastStartTime);
    }

    public Stopwatch start() {
        if (mState == State.RUNNING) {
            return this;
        }
        // Starting from RESET or PAUSED keeps the accumulated time and records now as the start of
        // the new stretch.
        return new Stopwatch(State.RUNNING, SystemClock.elapsedRealtime(), mAccumulatedTime);
    }

    public Stopwatch pause() {
        if (mState != State.RUNNING) {
            return this;
        }
        // Folding the live total into the accumulated time freezes it. A later start then adds
        // only the new running stretch.
        return new Stopwatch(State.PAUSED, Long.MIN_VALUE, getTotalTime());
    }

    public Stopwatch reset() {
        return RESET_STOPWATCH;
    }
}
