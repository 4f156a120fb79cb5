// Stand-in for the Firebase data-transport event transformer (transport.EventTransformer).
package transport;

public interface EventTransformer<T, U> {
    U apply(T value);
}
