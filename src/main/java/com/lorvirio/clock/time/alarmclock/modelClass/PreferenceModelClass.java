package com.lorvirio.clock.time.alarmclock.modelClass;

/**
 * One option of an option picker: the label shown and the value stored.
 */
public final class PreferenceModelClass {

    private final String label;
    private final int prefValue;

    public PreferenceModelClass(String label, int prefValue) {
        this.label = label;
        this.prefValue = prefValue;
    }

    public String getLabel() {
        return label;
    }

    public int getPrefValue() {
        return prefValue;
    }
}
