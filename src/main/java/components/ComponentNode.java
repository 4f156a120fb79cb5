package components;

import java.util.Set;

/**
 * A component of a dependency container: the keys that it provides, whether it adds to a set of values (scope other
 * than 0) or is the one value of its keys (scope 0), and the dependencies that it needs.
 */
public final class ComponentNode {
    public final Set<Object> provided;
    public final int scope;
    public final Set<Dependency> dependencies;

    public ComponentNode(Set<Object> provided, int scope, Set<Dependency> dependencies) {
        this.provided = provided;
        this.scope = scope;
        this.dependencies = dependencies;
    }

    @Override
    public String toString() {
        return "Component" + provided;
    }

    /** A needed key; type 2 asks for the set of its values; injection 0 means it is needed when the component is made. */
    public static final class Dependency {
        public final Object key;
        public final int type;
        public final int injection;

        public Dependency(Object key, int type, int injection) {
            this.key = key;
            this.type = type;
            this.injection = injection;
        }

        public boolean isSet() {
            return type == 2;
        }
    }
}
