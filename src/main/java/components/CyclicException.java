package components;

import java.util.List;

/** The components depend on each other in a cycle. */
public final class CyclicException extends IllegalArgumentException {
    public final List<ComponentNode> components;

    public CyclicException(List<ComponentNode> components) {
        super("Dependency cycle detected: " + components);
        this.components = components;
    }
}
