// Stand-in for Google's data transport runtime (Firebase) event: its payload.
package app.transport;

public class TransportEvent {
    public final Object payload;

    public TransportEvent(Object payload) {
        this.payload = payload;
    }
}
