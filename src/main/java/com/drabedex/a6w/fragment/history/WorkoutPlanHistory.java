/*
 * A sortable plan-history row. It caches the plan's last completed date in endTime the first time
 * it is read.
 */
package com.drabedex.a6w.fragment.history;

import com.drabedex.a6w.database.WorkoutPlanDb;

/**
 * One row of the plan history: the plan, its title, and its total and last workout times, which
 * are read from the plan when first asked for while negative. The current plan sorts first, then
 * the newest.
 */
public final class WorkoutPlanHistory implements Comparable<WorkoutPlanHistory> {
    public WorkoutPlanDb plan;
    public String name;
    public long totalTime;
    public long endTime;

    public WorkoutPlanHistory(int unused) {
    }

    public long getLastTime() {
        // A negative endTime means the date has not been read yet. A stored value of 0 or more is
        // returned without asking the plan again.
        if (endTime < 0) {
            endTime = plan.getLastCompletedDate();
        }
        return endTime;
    }

    @Override
    public int compareTo(WorkoutPlanHistory other) {
        if (plan.isCurrent() != other.plan.isCurrent()) {
            return plan.isCurrent() ? -1 : 1;
        }
        // The ids are compared in reverse, so a higher id comes first; ids 5 and 3 sort as 5, 3.
        return Integer.compare(other.plan.getId(), plan.getId());
    }
}
