/*
 * Decoder input buffer holding a growable data ByteBuffer, an optional supplemental buffer, a
 * sample time and a ready flag. ensureCapacity grows data through createByteBuffer, where the
 * allocation mode picks heap memory, direct memory or a refusal to allocate. clear2 resets both
 * buffers for reuse, and flipBuffers switches them from writing to reading.
 */
package media.codec;

import java.nio.ByteBuffer;

import decoder.DecoderBase;

import decoder.FormatHolder;

import androidx.media3.common.MediaLibraryInfo;

public class DecoderInputBuffer extends DecoderBase {

    static {
        // Registering the module name at class load adds it to the media library's list of
        // registered modules.
        MediaLibraryInfo.registerModule("goog.exo.decoder");
    }

    public final FormatHolder inputHolder;
    public final int allocationMode;
    public final int padding;
    public long timeUs;
    public boolean sampleReady;
    public ByteBuffer data;
    public ByteBuffer supplementalData;

    public DecoderInputBuffer(int allocationMode) {
        super(3);
        this.inputHolder = new FormatHolder(1);
        this.allocationMode = allocationMode;
        this.padding = 0;
    }

    public final void ensureCapacity(int bytes) {
        // Growth is measured from the current write position. With capacity 100, position 80 and
        // 30 bytes requested, 110 bytes are needed, which exceeds 100, so a 110-byte buffer is
        // made.
        int requiredCapacity = bytes + this.padding;
        ByteBuffer currentBuffer = this.data;

        if (currentBuffer == null) {
            this.data = this.createByteBuffer(requiredCapacity);
            return;
        }

        int capacity = currentBuffer.capacity();
        int position = currentBuffer.position();
        int required = requiredCapacity + position;

        if (capacity >= required) {
            this.data = currentBuffer;
            return;
        }

        // Grow the buffer and carry over what has been written so far
        ByteBuffer newBuffer = this.createByteBuffer(required);
        // The byte order is carried over. flip then put copies bytes 0 to position-1, so the new
        // buffer's position ends where the old one was.
        newBuffer.order(currentBuffer.order());

        if (position > 0) {
            currentBuffer.flip();
            newBuffer.put(currentBuffer);
        }

        this.data = newBuffer;
    }

    @Override
    public void clear2() {
        super.clear2();

        if (this.data != null) {
            this.data.clear();
        }

        if (this.supplementalData != null) {
            this.supplementalData.clear();
        }

        this.sampleReady = false;
    }

    public final ByteBuffer createByteBuffer(int capacity) {
        int mode = this.allocationMode;

        if (mode == 1) {
            return ByteBuffer.allocate(capacity);
        }

        if (mode == 2) {
            return ByteBuffer.allocateDirect(capacity);
        }

        // Any other mode allows no allocation and reports the current capacity against the
        // requested one.
        ByteBuffer currentBuffer = this.data;
        int currentCapacity = currentBuffer == null ? 0 : currentBuffer.capacity();

        throw new InsufficientBufferException(currentCapacity, capacity);
    }

    public final void flipBuffers() {
        if (this.data != null) {
            this.data.flip();
        }

        if (this.supplementalData != null) {
            this.supplementalData.flip();
        }
    }
}
