/*
 * Reads bytes in order from a position that starts at 0 and only moves forward.
 */
package app.data.record;

/** A byte array read from its position up to its limit. */
public final class PacketBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public PacketBuffer(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public int getPosition() {
        return position;
    }

    public int readUnsignedByte() {
        // The mask yields 0 to 255, so a stored (byte) 0xF0 reads as 240 and not as -16.
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
