package app.clock;

/** Type of AddAlarmActivity.companion, as TaskRunnable names it. */
public class AddAlarmCompanion {
}
