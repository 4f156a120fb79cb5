package media;

/** An event that is handed to each listener in turn. */
public interface ListenerEvent<T> {
    void invoke(T listener);
}
