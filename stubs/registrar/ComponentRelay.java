// Stand-in for the Firebase remote-config rollouts subscription handler (registrar.ComponentRelay): its
// subscribers, the rollouts source and the executor that tells them.
package registrar;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ComponentRelay {
    public final Set<Object> subscribers = new LinkedHashSet<>();
    public final Object source;
    public final Executor executor;

    public ComponentRelay(Object source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }
}
