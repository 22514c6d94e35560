// Replacement of the maker's own utility library (com.tuoyan.baselibrary), written from its callers; not
// the original library. Exact decimal arithmetic on doubles.
package com.tuoyan.baselibrary.utils;

import java.math.BigDecimal;

public class Arith {

    /** v1 - v2, computed on the decimal values as written (0.3 - 0.1 = 0.2). */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }
}
