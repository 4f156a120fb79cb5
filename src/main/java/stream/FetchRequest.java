package stream;

/** What a data source is opened for. */
public final class FetchRequest {
}
