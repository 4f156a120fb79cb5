// Stand-in for Google's data transport runtime (Firebase) TransportContext: the backend that events go to.
package app.transport;

public class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
