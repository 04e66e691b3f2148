package io.didomi.sdk

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

internal object QrCodeGenerator {

    /**
     * Generate a QR code for the desired content and return the corresponding bitmap.
     *
     * @param content the string to encode as a QR code
     * @param size the expected dimension of the encoded QR code
     * @return the bitmap, or null if the content could not be encoded
     */
    @Suppress("MagicNumber")
    fun generateQrCode(
        content: String?,
        size: Int
    ): Bitmap? {
        // An IllegalArgumentException returns null. Other exceptions propagate.
        val bitMatrix = try {
            QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                size,
                size,
                null
            )
        } catch (e: IllegalArgumentException) {
            return null
        }

        val width = bitMatrix.width
        val height = bitMatrix.height
        // One int per pixel, filled row by row at index y * width + x. For example, at width 3,
        // (1, 2) is 7.
        val pixels = IntArray(width * height)

        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] =
                    if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }

        // The bitmap uses ARGB_8888 with opaque black and white pixels.
        return Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        ).apply {
            setPixels(
                pixels,
                0,
                width,
                0,
                0,
                width,
                height
            )
        }
    }
}
