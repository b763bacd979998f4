/*
 * One method that maps an array of stack elements to another array.
 */
package stacktrace;

/** Shortens a stack trace before it is reported. */
public interface StackTraceCollapser {
    StackTraceElement[] c(StackTraceElement[] elements);
}
