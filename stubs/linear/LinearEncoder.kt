// Stand-in for zxing's EAN-13 writer under the name the UPC-A writer delegates to.
package linear

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import java.util.EnumMap

class LinearEncoder(val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int, hints: EnumMap<*, *>?): BitMatrix =
        EAN13Writer().encode(contents, format, width, height, hints as Map<EncodeHintType, *>?)
}
