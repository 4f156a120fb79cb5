// Stand-in for the Firebase remote-config interop component (registrar.DefaultComponentSource): it gives the
// components, among them the rollouts relay.
package registrar;

import interop.ComponentSource;

public final class DefaultComponentSource implements ComponentSource {
    public final Components components;

    public DefaultComponentSource(ComponentRelay relay) {
        this.components = new Components(relay);
    }

    public Components components() {
        return components;
    }

    /** The components of remote config that others subscribe to. */
    public static final class Components {
        public final ComponentRelay relay;

        public Components(ComponentRelay relay) {
            this.relay = relay;
        }
    }
}
