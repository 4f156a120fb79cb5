/*
 * A Decoder that can also be told the current playback position in microseconds.
 */
package app.media.subtitle;

import media.codec.Decoder;

public interface PositionSeekable extends Decoder {
    void setPositionUs(long timeUs);
}
