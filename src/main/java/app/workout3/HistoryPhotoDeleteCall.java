/*
 * Deletes each workout history row in the given list and gathers their photos into a second list,
 * so the caller can delete those photo rows afterwards; PlanDeleteTask runs it inside
 * callBatchTasks.
 */
package app.workout3;

import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutHistoryPhotoDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistoryPhotoDeleteCall implements Callable<Object> {
    public final List photos;
    public final RuntimeExceptionDao historyDao;
    public final List histories;

    /**
     * The first list holds the histories to delete; the second list receives their photos.
     */
    public HistoryPhotoDeleteCall(ArrayList arrayList, ArrayList arrayList2, RuntimeExceptionDao runtimeExceptionDao) {
        this.histories = arrayList;
        this.photos = arrayList2;
        this.historyDao = runtimeExceptionDao;
    }

    @Override
    public final Object call() throws Exception {
        for (WorkoutHistoryDb workoutHistoryDb : (List<WorkoutHistoryDb>) this.histories) {
            List<WorkoutHistoryPhotoDb> workoutPhotos = workoutHistoryDb.getPhotos();
            this.photos.addAll(workoutPhotos);
            this.historyDao.delete(workoutHistoryDb);
        }
        return null;
    }
}
