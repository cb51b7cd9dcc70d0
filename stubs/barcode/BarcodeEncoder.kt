// Stand-in for zxing's Writer interface under the name the UPC-A writer implements (EnumMap hints).
package barcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

interface BarcodeEncoder {
    fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int, hints: EnumMap<*, *>?): BitMatrix
}
