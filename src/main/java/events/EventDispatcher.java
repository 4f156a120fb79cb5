package events;

/** Hands an event on to its listeners. */
public interface EventDispatcher {
    void dispatch(Object event);
}
