package upstream;

/** What a data source is opened for. */
public final class ReadRequest {
}
