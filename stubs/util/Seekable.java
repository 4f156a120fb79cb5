// Stand-in for the media player library's ListenerSet.IterationFinishedEvent.
package util;

public interface Seekable<T> {
    void onIterationFinished(T listener, EventFlags flags);
}
