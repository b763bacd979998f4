/*
 * One method, saveDuration, which takes a count of milliseconds and a string key.
 */
package app.countdown;

/**
 * Keeps the measured length of each cue's sound, in milliseconds, under the cue key.
 */
public interface CountdownTimesProvider {
    void saveDuration(int millis, String key);
}
