/*
 * Difficulty levels a workout plan can have: four built-in levels and one that the user sets up.
 */
package app.workout.db;

/**
 * The built-in levels and a user's own; the order is fixed, since presets, badges and subtitles
 * are chosen by ordinal, and a stored level names its constant.
 */
public enum WorkoutLevel {
    LEVEL_EASY,
    LEVEL_MEDIUM,
    LEVEL_HARD,
    LEVEL_VERY_HARD,
    CUSTOM
}
