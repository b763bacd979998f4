// Stand-in for Google Fit's history client (not served here): keeps inserted data points in memory;
// an update replaces the stored points of its data source that fall in its interval.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HistoryClient {
    public final List<DataPoint> points = new ArrayList<>();

    public synchronized Task<Void> insertData(DataSet dataSet) {
        points.addAll(dataSet.points);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> updateData(DataUpdateRequest request) {
        Iterator<DataPoint> it = points.iterator();
        while (it.hasNext()) {
            DataPoint point = it.next();
            if (point.source == request.dataSet.source && point.startMillis >= request.startMillis
                    && point.endMillis <= request.endMillis) {
                it.remove();
            }
        }
        points.addAll(request.dataSet.points);
        return Tasks.forResult(null);
    }
}
