/*
 * Decoder input buffer with an extra timestamp in microseconds, passing 1 to the
 * DecoderInputBuffer constructor.
 */
package app.media.subtitle;

import media.codec.DecoderInputBuffer;

public class TimedSample extends DecoderInputBuffer {
    public long timestampUs;

    public TimedSample() {
        super(1);
    }

}
