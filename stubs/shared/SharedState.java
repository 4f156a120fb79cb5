// Stand-in for an SDK's shared state singleton.
package shared;

public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();

    private SharedState() {
    }
}
