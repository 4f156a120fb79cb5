package app.common;

/** Marks a list of the app's own collections. */
public interface ListMode {
}
