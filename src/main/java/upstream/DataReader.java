package upstream;

import java.io.IOException;

/** A source of bytes that is opened for a request, read and closed. */
public interface DataReader {
    long open(ReadRequest request) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
