// Stand-in for the Unity SCAR adapter's query-info metadata (decoder.Decoder) over a source.
package decoder;

import source.Source;

public final class Decoder {
    public final Source source;

    public Decoder(Source source) {
        this.source = source;
    }
}
