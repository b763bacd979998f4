/*
 * Iterable view over an insertion-ordered set of Task2; tasks must be assigned before iterating.
 */
package app.dispatch;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class TaskSet implements Iterable<Task2> {
    public LinkedHashSet<Task2> tasks;

    @Override
    public final Iterator<Task2> iterator() {
        return tasks.iterator();
    }
}
