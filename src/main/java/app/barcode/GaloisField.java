/*
 * Builds power and logarithm tables for a binary extension field, so that multiply turns the
 * product of two nonzero elements into a lookup on the sum of their logs. GaloisPoly takes its
 * zero and one polynomials from here.
 */
package app.barcode;

/** A Galois field GF(size) built from a primitive polynomial, with exp/log tables for its arithmetic. */
public final class GaloisField {
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;
    public final GaloisPoly one;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            // Doubling shifts x left by one bit. Once x reaches size, XOR with primitive reduces
            // it, and size - 1 then works as a mask, which holds only if size is a power of two.
            // With size 8 and primitive 0b1011 the table is 1,2,4,3,6,7,5,1.
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPoly(this, new int[]{0});
        one = new GaloisPoly(this, new int[]{1});
    }

    public int multiply(int a, int b) {
        // logTable[0] is never filled, so zero must be handled before the lookup. In the size-8
        // field, 3 times 6 is expTable[(3+4)%7] = 1.
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
