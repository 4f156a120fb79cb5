package stream;

import java.io.IOException;

/** A source of bytes that is opened for a fetch request, read and closed. */
public interface DataFetcher {
    long open(FetchRequest request) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
