// Stand-in for Google Fit's sessions client (not served here): keeps inserted sessions in memory.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class SessionsClient {
    public final List<Session> sessions = new ArrayList<>();

    public synchronized Task<Void> insertSession(SessionInsertRequest request) {
        sessions.add(request.session);
        return Tasks.forResult(null);
    }
}
