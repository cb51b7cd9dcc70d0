/*
 * Encodes content into a size-by-size QR bitmap with ZXing, painting set modules in
 * foregroundColor and all other modules in backgroundColor.
 */
package app.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

class QrCodeEncoder {
    var foregroundColor = Color.BLACK
    var backgroundColor = Color.WHITE
    var content: String? = null
    var hasContent = false
    var size = 0
    var format = BarcodeFormat.QR_CODE

    fun toBitmap(): Bitmap {
        val matrix = QRCodeWriter().encode(content, format, size, size)
        // Pixels are filled in row-major order: with a width of 3, index 4 maps to x 1, y 1.
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix.get(it % matrix.width, it / matrix.width)) foregroundColor else backgroundColor }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
