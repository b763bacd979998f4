/*
 * Contract for creating an EventTransport from a name, an Encoding and TransitionIds.
 */
package event;

import transport.EventTransport;

public interface TransportFactory
{
    EventTransport newTransport(String name, Encoding encoding, TransitionIds transitionIds);
}
