package app.alarm.editor;

/**
 * Told by the stopwatch model whenever the stopwatch or its laps change.
 */
public interface DataChangeListener {

    void onDataChanged();
}
