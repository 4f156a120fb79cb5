package upstream;

/** A data reader that an input stream reads from. */
public interface SourceReader extends DataReader {
}
