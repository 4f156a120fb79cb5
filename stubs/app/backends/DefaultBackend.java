// Stand-in for Google's data transport runtime (Firebase) backend: decorates an event before it is stored.
package app.backends;

import app.transport.TransportEvent;

public class DefaultBackend {
    public Object decorate(TransportEvent event) {
        return event;
    }
}
