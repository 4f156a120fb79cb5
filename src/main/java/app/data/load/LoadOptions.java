package app.data.load;

/** Where a reader's tracks are output. */
public final class LoadOptions {
}
