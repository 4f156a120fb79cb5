/*
 * Holds one comparable end value of a range; toString prints it, or "null" when it is absent.
 */
package app.range;

/** One end of a range. */
public final class Bound {
    public final Comparable<?> value;

    public Bound(Comparable<?> value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
