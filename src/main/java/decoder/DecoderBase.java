package decoder;

/** Base of the decoder buffers: the flags of the buffer it holds, cleared on clear2 and release. */
public abstract class DecoderBase {
    public final int kind;
    public int flags;

    public DecoderBase(int kind) {
        this.kind = kind;
    }

    public void clear2() {
        flags = 0;
    }

    public void release() {
        clear2();
    }
}
