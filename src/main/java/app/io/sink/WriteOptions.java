package app.io.sink;

/** The settings that a resource is written with. */
public final class WriteOptions {
}
