package app.text;

/** Listens to the events that a handler delivers. */
public interface Matcher {
}
