package reading;

import java.io.IOException;

/** Reads the values of a JSON document one at a time. */
public interface ValueReader {
    double nextDouble() throws IOException;
}
