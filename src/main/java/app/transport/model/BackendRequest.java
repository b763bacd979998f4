/*
 * Immutable holder for a batch of events plus an optional byte payload sent to a Backend.
 */
package app.transport.model;

import java.util.Arrays;

import app.transport.event.Event;

public final class BackendRequest extends BackendRequestBase {
    public final Iterable<Event> events;
    public final byte[] extras;

    public BackendRequest(Iterable<Event> events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public Iterable<Event> getEvents() {
        return events;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    /**
     * Equal to any BackendRequestBase whose events are equal and whose extras match by content.
     * For another BackendRequest the field is read directly rather than through getExtras.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Arrays.equals treats two null extras as equal.
        if (obj instanceof BackendRequestBase) {
            BackendRequestBase that = (BackendRequestBase) obj;
            return this.events.equals(that.getEvents())
                    && Arrays.equals(this.extras, that instanceof BackendRequest ?
                    ((BackendRequest) that).extras : that.getExtras());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, multiplies by 1000003 before each field is mixed in with xor, and hashes
        // extras by content so that it agrees with equals.
        int h = 1;
        h *= 1000003;
        h ^= this.events.hashCode();
        h *= 1000003;
        h ^= Arrays.hashCode(this.extras);
        return h;
    }

    @Override
    public String toString() {
        return "BackendRequest{"
                + "events=" + events
                + ", extras=" + Arrays.toString(extras)
                + "}";
    }

}
