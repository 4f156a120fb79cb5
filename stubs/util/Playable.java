// Stand-in for the media player library's ListenerSet.Event: invoked on each listener.
package util;

public interface Playable<T> {
    void invoke(T listener);
}
