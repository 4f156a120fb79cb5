/*
 * Reads bit fields from a byte array, keeping a running bit position.
 */
package app.media.bits;

/** Reads bits from a byte array. */
public final class BitReader {
    public byte[] data;
    public int limit;
    public int position;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void setPosition(int bitPosition) {
        this.position = bitPosition;
    }

    public void skipBits(int count) {
        position += count;
    }

    /**
     * Takes bits most significant first. With data[0] = 1011 0000 and position 0, readBits(3)
     * gives binary 101 = 5 and leaves position at 3. The & 1 keeps a single bit, so a negative
     * byte gives the same bits.
     */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, position++) {
            value = (value << 1) | ((data[position >> 3] >> (7 - (position & 7))) & 1);
        }
        return value;
    }
}
