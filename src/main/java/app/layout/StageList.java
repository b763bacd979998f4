/*
 * An abstract holder for an ordered list of stages, their precomputed durations and total, a
 * current index and a loaded flag. computeStageDurations must run before stageDurations or
 * totalDuration are read, because until then they are null and zero.
 */
package app.layout;

import android.content.Context;

import app.base.ItemProvider;

import com.drabedex.task.countdown.WorkoutStageIndexOutOfBoundsException;

import java.util.ArrayList;

public abstract class StageList {
    public ArrayList<ItemProvider> stages;
    public boolean loaded = false;
    public Context context;
    public int currentIndex = 0;
    public ArrayList<String> stageNames;

    public long[] stageDurations;
    public long totalDuration = 0;

    /**
     * Rebuilds both values from scratch, so repeated calls do not accumulate. The argument, not
     * the context field, is passed to each stage; for example, stages of 30000 and 45000 give
     * {30000, 45000} and a total of 75000.
     */
    public final void computeStageDurations(Context context)
    {
        totalDuration = 0;
        stageDurations = new long[stages.size()];

        for (int i = 0; i < stages.size(); i++) {
            long duration = stages.get(i).getDuration(context);
            stageDurations[i] = duration;
            totalDuration += duration;
        }
    }

    public final int getStageCount()
    {
        return stages.size();
    }

    /**
     * Turns the list's IndexOutOfBoundsException into WorkoutStageIndexOutOfBoundsException;
     * asking for index 5 of three stages gives "Failed to get index 5 of 3".
     */
    public final ItemProvider getStage(int index) throws WorkoutStageIndexOutOfBoundsException {
        try
        {
            return stages.get(index);
        }
        catch (IndexOutOfBoundsException e)
        {
            throw new WorkoutStageIndexOutOfBoundsException("Failed to get index " + index + " of " + stages.size());
        }
    }
}
