package com.lorvirio.clock.time.alarmclock.modelClass;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The days an alarm repeats on, one bit per Calendar day (bit n-1 for day n, SUNDAY = 1). Immutable:
 * setBit returns a new value.
 */
public final class Weekdays {

    /** Week orders a user can choose; the list holds Calendar day constants in display order. */
    public enum Order {
        SAT_TO_FRI(Calendar.SATURDAY, Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY,
                Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY),
        SUN_TO_SAT(Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
                Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY),
        MON_TO_SUN(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY);

        private final List<Integer> calendarDays;

        Order(Integer... days) {
            this.calendarDays = Collections.unmodifiableList(Arrays.asList(days));
        }

        public List<Integer> getCalendarDays() {
            return calendarDays;
        }
    }

    public static final Weekdays NONE = new Weekdays(0);

    private final int bits;

    private Weekdays(int bits) {
        this.bits = bits & 0x7f;
    }

    public static Weekdays fromBits(int bits) {
        return bits == 0 ? NONE : new Weekdays(bits);
    }

    public int getBits() {
        return bits;
    }

    public boolean isBitOn(int calendarDay) {
        return (bits & (1 << (calendarDay - 1))) != 0;
    }

    public Weekdays setBit(int calendarDay, boolean on) {
        int mask = 1 << (calendarDay - 1);
        return fromBits(on ? bits | mask : bits & ~mask);
    }

    public boolean isRepeating() {
        return bits != 0;
    }

    /** Days from the day of time until the next day that is on (0 when time's day is on), or -1. */
    public int getDistanceToNextDay(Calendar time) {
        int day = time.get(Calendar.DAY_OF_WEEK);
        for (int i = 0; i < 7; i++) {
            if (isBitOn((day - 1 + i) % 7 + 1)) {
                return i;
            }
        }
        return -1;
    }

    /** Short day names of the days that are on, in the given order, separated by commas. */
    public String toString(Context context, Order order) {
        return join(new DateFormatSymbols().getShortWeekdays(), order);
    }

    /** Full day names, for screen readers. */
    public String toAccessibilityString(Context context, Order order) {
        return join(new DateFormatSymbols().getWeekdays(), order);
    }

    private String join(String[] names, Order order) {
        StringBuilder builder = new StringBuilder();
        for (int day : order.getCalendarDays()) {
            if (isBitOn(day)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(names[day]);
            }
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Weekdays && ((Weekdays) o).bits == bits;
    }

    @Override
    public int hashCode() {
        return bits;
    }
}
