// Stand-in for the Unity SCAR adapter's second query-info metadata (reader.Reader) over a source.
package reader;

import source.Source;

public final class Reader {
    public Reader(Source source) {
    }
}
