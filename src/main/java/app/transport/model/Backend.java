/*
 * Sends a request batch to one backend and encodes single events.
 */
package app.transport.model;

import app.transport.event.EncodedEvent;
import app.transport.event.Event;

public interface Backend {
    BackendResponse send(BackendRequest request);

    EncodedEvent encode(Event event);

}
