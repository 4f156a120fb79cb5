package events;

/**
 * A listener registered with PlaybackManager; it is told of queue, song and playback changes.
 */
public abstract class ListEvent {
}
