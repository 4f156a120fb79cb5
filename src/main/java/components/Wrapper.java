package components;

import java.util.HashSet;
import java.util.Set;

/** A component in the dependency graph, with the components that it needs and those that need it. */
public final class Wrapper {
    public final ComponentNode node;
    public final Set<Wrapper> outgoing = new HashSet<>();
    public final Set<Wrapper> incoming = new HashSet<>();

    public Wrapper(ComponentNode node) {
        this.node = node;
    }
}
