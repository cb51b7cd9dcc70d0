/*
 * Immutable holder that passes one BigDecimal between callers, such as a transfer rate.
 */
package app.values

import java.math.BigDecimal

class DecimalValue(val value: BigDecimal)
