// Stand-in for a Firebase deferred-component handler (inject.Supplier2): told once the component is there.
package inject;

public interface Supplier2<T> {
    void onDependencyReady(JsonTypeAdapter<T> provider);
}
