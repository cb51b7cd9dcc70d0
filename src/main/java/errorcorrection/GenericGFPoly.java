/*
 * Represents a polynomial over a GenericGF as an array of coefficients ordered from highest degree
 * down, kept normalized so that only the zero polynomial has a leading 0. The constructor performs
 * that normalization, addOrSubtract combines two polynomials of the same field term by term with
 * XOR, and toString prints coefficients as powers of a using the field's logTable.
 */
package errorcorrection;

public final class GenericGFPoly {

    public final GenericGF field;
    public final int[] coefficients;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        // An empty array is rejected because at least one coefficient is needed to represent even
        // zero.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Leading zeros are stripped: {0, 0, 3, 1} becomes {3, 1}, that is 3x + 1, and an all-zero
        // array collapses to {0}.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // With no leading zero the caller's array is kept as is, not copied, so later writes
            // to it change this polynomial.
            this.coefficients = coefficients;
        }
    }

    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        GenericGF field1 = other.field;
        GenericGF field2 = field;
        // GenericGF does not override equals, so this is an identity check: both polynomials must
        // use the same field instance.
        if (!field2.equals(field1)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand returns the other polynomial unchanged, skipping the array work.
        if (this.isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] smallerCoefficients = coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        // The arrays are aligned at their low-degree ends; the extra high-degree terms of the
        // longer one are copied as they are.
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            // Addition and subtraction are the same XOR in characteristic two. Example: {1, 0, 1}
            // and {3, 2} give lengthDiff 1, then 1, 0^3 = 3, 1^2 = 3, so {1, 3, 3}.
            sumDiff[i] = (smallerCoefficients[i - lengthDiff]) ^ (largerCoefficients[i]);
        }

        // Rebuilding through the constructor renormalizes, since XOR can cancel leading terms: {3,
        // 1} plus {3, 0} gives {0, 1}, stored as {1}.
        return new GenericGFPoly(field2, sumDiff);
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Correct only because the constructor strips leading zeros.
        return coefficients[0] == 0;
    }

    @Override
    public String toString() {
        if (this.isZero()) {
            return "0";
        }
        StringBuilder result = new StringBuilder(8 * getDegree());
        for (int degree = getDegree(); degree >= 0; degree--) {
            // Index 0 holds the highest degree, so degree d sits at length-1-d.
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == getDegree()) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 is written only for the constant term; for higher degrees the
                // x term stands alone.
                if (degree == 0 || coefficient != 1) {
                    GenericGF field2 = field;
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // Coefficients print as powers of the field's generator: in field16, {3, 1}
                    // prints as a^4x + 1 since logTable[3] = 4 and logTable[1] = 0.
                    int alphaPower = (field2.logTable[coefficient]);
                    if (alphaPower == 0) {
                        result.append('1');

                    } else if (alphaPower == 1) {
                        result.append('a');

                    } else {
                        result.append("a^");
                        result.append(alphaPower);

                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');

                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

}
