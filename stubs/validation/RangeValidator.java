// Stand-in for Guava's Range bound (Cut, not public in the served Guava): one end of a range, by its
// endpoint and whether the endpoint is included.
package validation;

public class RangeValidator {
    public final Comparable<?> endpoint;
    public final boolean closed;

    public RangeValidator(Comparable<?> endpoint, boolean closed) {
        this.endpoint = endpoint;
        this.closed = closed;
    }
}
