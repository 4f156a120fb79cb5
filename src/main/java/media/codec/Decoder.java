/*
 * Decoder contract that takes TimedSample input, hands out untyped input and output buffers, and
 * supports flush and release.
 */
package media.codec;

import app.media.subtitle.TimedSample;

public interface Decoder {
    void flush();

    Object dequeueInputBuffer();

    void queueInputBuffer(TimedSample sample);

    Object dequeueOutputBuffer();

    void release();
}
