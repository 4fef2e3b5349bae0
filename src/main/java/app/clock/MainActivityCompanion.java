package app.clock;

/** Type of MainActivity's companion object, as the Java callers name it. */
public class MainActivityCompanion {
}
