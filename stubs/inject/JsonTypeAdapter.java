// Stand-in for a Firebase component provider (inject.JsonTypeAdapter): get gives the component.
package inject;

public interface JsonTypeAdapter<T> {
    T get();
}
