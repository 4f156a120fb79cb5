/*
 * Checked exception that wraps a cause together with the HeaderDecoration supplied where the
 * failure happened.
 */
package media.playback;

public final class PlaybackException extends Exception {
    public final format.HeaderDecoration headerDecoration;

    public PlaybackException(Exception exc, format.HeaderDecoration decoration) {
        super(exc);
        this.headerDecoration = decoration;
    }
}
