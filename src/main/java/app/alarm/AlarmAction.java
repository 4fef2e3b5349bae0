package app.alarm;

/** What a gesture does while an alarm rings; the ordinal is the stored setting value (0, 1, 2). */
public enum AlarmAction {
    NOTHING,
    SNOOZE,
    DISMISS
}
