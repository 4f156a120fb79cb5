package app.media.text;

/** A change that a renderer reports to its listener. */
public final class Update {
}
