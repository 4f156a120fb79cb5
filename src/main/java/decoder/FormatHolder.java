package decoder;

/** Holds the format read ahead of a sample. */
public final class FormatHolder {
    public final int kind;

    public FormatHolder(int kind) {
        this.kind = kind;
    }
}
