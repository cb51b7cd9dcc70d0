package app.qrcode

import android.app.Application
import android.graphics.Color
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrCodeEncoderTest {
    @Test
    fun purpleOnTransparentBitmapDecodesBackToText() {
        val encoder = QrCodeEncoder()
        encoder.content = "\"HomeNet\"\nsecret-123"
        encoder.size = 300
        encoder.backgroundColor = 0
        encoder.foregroundColor = Color.parseColor("#7A6CEF")
        val bitmap = encoder.toBitmap()
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val onWhite = pixels.map { if (Color.alpha(it) == 0) Color.WHITE else it }.toIntArray()
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, onWhite)
        assertEquals(encoder.content, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
