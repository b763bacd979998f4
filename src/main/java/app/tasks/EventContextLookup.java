/*
 * Serves two unrelated callbacks whose meaning depends on the constructor arguments. As a
 * DbFunction, helper must be an EventStore and key a DeliveryContext, and apply answers whether
 * any event row belongs to that context. As a Task continuation, helper must be a RequestTracker
 * and key a String. The continuation then drops the key from the tracker's inFlight set under the
 * tracker's lock and passes the task through unchanged; other argument types fail with
 * ClassCastException.
 */
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.requests.RequestTracker;
import app.storage.EventStore;
import app.transport.DeliveryContext;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import event.Encoding;

public final class EventContextLookup implements EventStore.DbFunction, Continuation {

    public final Object helper;

    public final Object key;

    public EventContextLookup(Object helper, Object key) {
        this.helper = helper;
        this.key = key;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore helper = (EventStore) this.helper;
        DeliveryContext key = (DeliveryContext) this.key;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        // An unknown context has no events, so FALSE is returned without querying the events
        // table.
        Long contextId = EventStore.findContextId(db, key);
        if (contextId == null) {
            return Boolean.FALSE;
        }

        Cursor cursor = helper.getDatabase().rawQuery(
                "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                new String[]{contextId.toString()});

        try {
            // moveToNext is true only when the LIMIT 1 query found a row; the cursor is closed
            // either way.
            return cursor.moveToNext();
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object then(Task task) {
        RequestTracker owner = (RequestTracker) this.helper;
        String key = (String) this.key;

        synchronized (owner) {
            owner.inFlight.remove(key);
            return task;
        }
    }
}
