package app.data.source;

/** What a source is asked to read. */
public final class Request {
}
