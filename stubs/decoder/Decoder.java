// Stand-in for the Unity SCAR adapter's query-info metadata (decoder.Decoder) over a source.
package decoder;

import source.Source;

public final class Decoder {
    public Decoder(Source source) {
    }
}
