package app.transport;

/** An event handed to the transport, with its priority and its product data. */
public final class EventRequest {
    public final Object payload;
    public final Priority priority;
    public final Object productData;

    public EventRequest(Object payload, Priority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
