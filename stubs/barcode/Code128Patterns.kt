// Stand-in for zxing's package-private Code128Reader.CODE_PATTERNS (read from the served class).
package barcode

import com.google.zxing.oned.Code128Reader

object Code128Patterns {
    @Suppress("UNCHECKED_CAST")
    val CODE_PATTERNS: Array<IntArray> by lazy {
        Code128Reader::class.java.getDeclaredField("CODE_PATTERNS").apply { isAccessible = true }.get(null) as Array<IntArray>
    }
}
