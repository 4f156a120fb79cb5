// Stand-in for an IronSource SDK network call.
package network;

public class NetworkCall {
    public com.smaato.sdk.core.network.Response call() {
        return null;
    }
}
