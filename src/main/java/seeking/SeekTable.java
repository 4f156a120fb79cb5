package seeking;

/** The seek points of a FLAC stream: sample numbers and the byte offsets of their frames. */
public final class SeekTable {
    public final long[] pointSampleNumbers;
    public final long[] pointOffsets;
    public final int kind;

    public SeekTable(long[] pointSampleNumbers, long[] pointOffsets, int kind) {
        this.pointSampleNumbers = pointSampleNumbers;
        this.pointOffsets = pointOffsets;
        this.kind = kind;
    }
}
