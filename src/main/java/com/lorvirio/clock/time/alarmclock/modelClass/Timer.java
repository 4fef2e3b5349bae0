/*
 * Models a countdown timer as an immutable value identified by its id; each transition returns a
 * new Timer with the same id. While RUNNING, EXPIRED or MISSED, the stored remaining time is the
 * value at lastStartTime, and the live value is derived from SystemClock.elapsedRealtime.
 * Otherwise, lastStartTime is Long.MIN_VALUE and the stored value is the live one. Companion
 * builds list comparators from the saved sort setting.
 */
package com.lorvirio.clock.time.alarmclock.modelClass;

import android.content.Context;
import android.os.SystemClock;

import app.clock.AlarmUtils;
import app.clock.PreferencesManager;

import java.util.Comparator;
import java.util.Locale;

/**
 * An immutable countdown timer. Every change returns a new instance with the same id.
 */
public final class Timer {

    /** Ordinal 0 must stay RUNNING: TimerListAdapter plays the animation for ordinal 0 only. */
    public enum State { RUNNING, RESET, PAUSED, EXPIRED, MISSED }

    /**
     * A static holder so callers can write Timer.Companion.createTimerStateComparator(...), as
     * they would with a Kotlin companion object.
     */
    public static final Companion Companion = new Companion();

    private final int mId;
    private final State mState;
    private final long mLength;
    private final long mLastStartTime;
    private final long mRemainingTime;
    private final String mLabel;

    public Timer(int id, State state, long length, long lastStartTime, long remainingTime, String label) {
        this.mId = id;
        this.mState = state;
        this.mLength = length;
        this.mLastStartTime = lastStartTime;
        this.mRemainingTime = remainingTime;
        // A null label is stored as "", so getLabel and the name comparator never see null.
        this.mLabel = label == null ? "" : label;
    }

    public int getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }

    public State getState() {
        return mState;
    }

    public long getLength() {
        return mLength;
    }

    public long getLastStartTime() {
        return mLastStartTime;
    }

    /** The stored remaining time, as of the last start (for persistence). */
    public long getStoredRemainingTime() {
        return mRemainingTime;
    }

    public boolean isReset() {
        return mState == State.RESET;
    }

    public boolean isRunning() {
        return mState == State.RUNNING;
    }

    public boolean isPaused() {
        return mState == State.PAUSED;
    }

    public boolean isExpired() {
        return mState == State.EXPIRED;
    }

    public boolean isMissed() {
        return mState == State.MISSED;
    }

    /** Remaining time now; negative once a ringing timer has passed zero. */
    public long getRemainingTime() {
        if (mState == State.RUNNING || mState == State.EXPIRED || mState == State.MISSED) {
            // For example, with a stored 60,000 ms, a start at elapsed 100,000 and now at 130,000,
            // the result is 30,000. An expired timer stores at most 0 from the moment it rang, so
            // 5 s later this returns about -5,000.
            return mRemainingTime - (SystemClock.elapsedRealtime() - mLastStartTime);
        }
        return mRemainingTime;
    }

    /** Elapsed-realtime instant at which a running timer reaches zero. */
    public long getExpirationTime() {
        // This sum is a real instant only while the timer is running. In other states,
        // lastStartTime is Long.MIN_VALUE or the moment it rang.
        return mLastStartTime + mRemainingTime;
    }

    /** The configured length as h:mm:ss. */
    public CharSequence getTotalDuration() {
        // Milliseconds below a whole second are dropped. For example, 5,400,000 ms gives 5,400 s,
        // which formats as "1:30:00".
        long seconds = mLength / 1000;
        return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    public Timer start() {
        // Starting from RESET or PAUSED counts down from the stored remaining time, which is the
        // full length after a reset.
        if (mState == State.RUNNING || mState == State.EXPIRED || mState == State.MISSED) {
            return this;
        }
        return new Timer(mId, State.RUNNING, mLength, SystemClock.elapsedRealtime(), mRemainingTime, mLabel);
    }

    public Timer pause() {
        if (mState == State.PAUSED || mState == State.RESET) {
            return this;
        }
        // Pausing a ringing timer has nothing left to pause, so it goes straight back to its full
        // length.
        if (mState == State.EXPIRED || mState == State.MISSED) {
            return reset();
        }
        // Freezes the live remaining time, so resuming later continues from exactly this value.
        return new Timer(mId, State.PAUSED, mLength, Long.MIN_VALUE, getRemainingTime(), mLabel);
    }

    public Timer expire() {
        if (mState == State.EXPIRED || mState == State.MISSED) {
            return this;
        }
        // Clamping to 0 means a timer expired early, for example with 500 ms left, stores 0. The
        // overtime count then starts from this moment.
        long remaining = Math.min(0L, getRemainingTime());
        return new Timer(mId, State.EXPIRED, mLength, SystemClock.elapsedRealtime(), remaining, mLabel);
    }

    public Timer miss() {
        if (mState == State.MISSED) {
            return this;
        }
        long remaining = Math.min(0L, getRemainingTime());
        return new Timer(mId, State.MISSED, mLength, SystemClock.elapsedRealtime(), remaining, mLabel);
    }

    public Timer reset() {
        if (mState == State.RESET) {
            return this;
        }
        // Restores the remaining time to the full length and clears the start instant.
        return new Timer(mId, State.RESET, mLength, Long.MIN_VALUE, mLength, mLabel);
    }

    public Timer setLabel(String label) {
        return new Timer(mId, mState, mLength, mLastStartTime, mRemainingTime, label);
    }

    /** A new length; the countdown restarts from it, keeping the state. */
    public Timer updateTime(long millis) {
        // A running timer restarts its countdown from now. Any other state keeps its start
        // instant, so a paused timer simply holds the new length as its remaining time.
        long start = mState == State.RUNNING ? SystemClock.elapsedRealtime() : mLastStartTime;
        return new Timer(mId, mState, millis, start, millis, mLabel);
    }

    public Timer setId(int id) {
        return new Timer(id, mState, mLength, mLastStartTime, mRemainingTime, mLabel);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashing use only the id, so every version a transition produces matches the
        // earlier version in collections.
        return o instanceof Timer && ((Timer) o).mId == mId;
    }

    @Override
    public int hashCode() {
        return mId;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Orders timers by the timer-sorting setting: time left ascending, descending, or by name. */
        public Comparator<Timer> createTimerStateComparator(Context context) {
            String sorting = new PreferencesManager(context).getTimerSortingPreference();
            if (AlarmUtils.SORT_OPTION_1.equals(sorting)) {
                // Each comparison reads the clock through getRemainingTime, so running timers are
                // compared by their time left at that moment.
                return (a, b) -> Long.compare(a.getRemainingTime(), b.getRemainingTime());
            }
            if (AlarmUtils.SORT_OPTION_2.equals(sorting)) {
                return (a, b) -> Long.compare(b.getRemainingTime(), a.getRemainingTime());
            }
            if (AlarmUtils.SORT_OPTION_3.equals(sorting)) {
                return (a, b) -> a.getLabel().compareToIgnoreCase(b.getLabel());
            }
            // When the stored setting matches none of the three options, timers keep creation
            // order by ascending id.
            return (a, b) -> Integer.compare(a.getId(), b.getId());
        }
    }
}
