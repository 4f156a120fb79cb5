package androidx.emoji2.text;

/** A named marker object: compared by identity, shown by its name. */
public final class u91e_2 {
    public final String symbol;
    public final int kind;

    public u91e_2(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
