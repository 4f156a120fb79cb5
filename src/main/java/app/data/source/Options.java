package app.data.source;

/** How a source reads. */
public final class Options {
}
