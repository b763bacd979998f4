/*
 * Two static texts shared across the app, written by the run screen each time it updates its
 * timer.
 */
package app.workout;

/**
 * What the running workout shows now, for the notification the media service posts while the app
 * is in the background: the stage title and its progress.
 */
public final class WorkoutConfig {
    public static String titleText;
    public static String subtitleText;
}
