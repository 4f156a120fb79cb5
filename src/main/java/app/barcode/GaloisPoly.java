/*
 * Represents a polynomial over a GaloisField as coefficients from the highest degree down. The
 * constructor normalizes them so the first coefficient is nonzero, except for the zero polynomial,
 * which is stored as {0}. isZero and addOrSubtract both depend on that form.
 */
package app.barcode;

/** A polynomial over a GaloisField; coefficients from the highest degree down, without leading zeros. */
public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        // An empty array has no degree and is rejected; zero is written as {0}.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Leading zeros are stripped: {0,0,5,1} becomes {5,1} and {0,0} becomes {0}. An array with
        // no leading zero is kept as given, not copied, so later changes by the caller show
        // through.
        if (length > 1 && coefficients[0] == 0) {
            int first = 1;
            while (first < length && coefficients[first] == 0) {
                first++;
            }
            if (first == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - first];
                System.arraycopy(coefficients, first, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public boolean isZero() {
        // This is correct only because of the normalization: a nonzero polynomial never starts
        // with 0.
        return coefficients[0] == 0;
    }

    /** Sum (which is also the difference) of the two polynomials: their coefficients XOR-ed by degree. */
    public GaloisPoly addOrSubtract(GaloisPoly other) {
        // GaloisField does not override equals, so both polynomials must share the same field
        // object.
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        // Addition in a binary field is XOR, lined up by degree from the low end. {1,2,3} plus
        // {5,6} copies 1, then gives 2^5=7 and 3^6=5, so {1,7,5}. Equal leading terms cancel and
        // the constructor trims them: {4,1} plus {4,2} is {3}.
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new GaloisPoly(field, sum);
    }
}
