// Stand-in for Firebase components' deferred provider: hands out its value once it is available.
package json;

public interface JsonTypeAdapter {
    Object get();
}
