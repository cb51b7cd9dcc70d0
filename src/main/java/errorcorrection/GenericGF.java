/*
 * Builds arithmetic tables for a finite field of characteristic two: the constructor fills
 * expTable with successive powers of 2, reducing by the primitive polynomial, and inverts them
 * into logTable, after which multiply adds logarithms instead of multiplying polynomials. Six
 * shared instances are preset, and each field keeps a zero polynomial for GenericGFPoly.
 */
package errorcorrection;

public final class GenericGF {

    public static final GenericGF field4096 = new GenericGF(0x1069, 4096, 1);
    public static final GenericGF field1024 = new GenericGF(0x409, 1024, 1);
    public static final GenericGF field64 = new GenericGF(0x43, 64, 1);
    public static final GenericGF field16 = new GenericGF(0x13, 16, 1);
    public static final GenericGF field256Plain = new GenericGF(0x11D, 256, 0);
    public static final GenericGF field256Poly = new GenericGF(0x12D, 256, 1);
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int primitive;
    public final int generatorBase;
    public final GenericGFPoly zero;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;

        expTable = new int[size];
        logTable = new int[size];
        // Example for field16 (primitive 0x13, size 16): x runs 1, 2, 4, 8, then 16 reaches size,
        // 16 ^ 0x13 = 3, masking with 15 keeps 3, so expTable[4] = 3.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Only exponents 0 to size-2 are inverted, one per nonzero element; logTable[0] keeps its
        // default 0, which is why multiply tests for zero first.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new GenericGFPoly(this, new int[]{0});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Example in field16: multiply(2, 8) adds logs 1 and 3 to get 4 and returns expTable[4] =
        // 3; the modulus wraps sums at size-1.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }

}
